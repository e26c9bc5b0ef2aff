package com.valtavel.shunv.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.location.SetLocationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place to send in the chat: the map centres on the current fix, the list shows the
 * places around it, and tapping one returns it to ChatActivity (result 234 with mLantitude,
 * mLongtitude, mAddress).
 */
public class SubmitLocationActivity extends AppCompatActivity {

    private MapView mapView;
    private BaiduMap baiduMap;
    private final List<SetLocationActivity.Place> places = new ArrayList<>();
    private SetLocationActivity.PlaceAdapter adapter;
    private LocationClient locationClient;
    private BDLocation lastFix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_submit_location);

        ImageButton back = (ImageButton) findViewById(R.id.back_btn_my_location);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ImageView) findViewById(R.id.location_pin)).setImageResource(android.R.drawable.ic_menu_mylocation);

        ListView listView = (ListView) findViewById(R.id.nearby_location_list);
        adapter = new SetLocationActivity.PlaceAdapter(this, places);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SetLocationActivity.Place place = places.get(position);
                Intent data = new Intent();
                data.putExtra("mLantitude", place.latitude);
                data.putExtra("mLongtitude", place.longitude);
                data.putExtra("mAddress", place.address);
                setResult(234, data);
                finish();
            }
        });

        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                SetLocationActivity.loadNearby(SubmitLocationActivity.this, lastFix, status.target, places, adapter);
            }
        });

        MyApp application = (MyApp) getApplication();
        try {
            String lat = application.getLatitude();
            String lng = application.getLongitude();
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                        new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 16f));
            }
        } catch (NumberFormatException e) {
            // a bad stored value: wait for the fix
        }
        startLocation();
    }

    private void startLocation() {
        try {
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location == null) {
                        return;
                    }
                    lastFix = location;
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), 16f));
                }
            });
            locationClient.start();
        } catch (Exception e) {
            Toast.makeText(this, "位置服务不可用,请在设置中授予位置权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
    }
}

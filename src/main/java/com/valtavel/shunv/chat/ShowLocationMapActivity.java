package com.valtavel.shunv.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valtavel.shunv.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Shows a place received in the chat: the map centred on (lat, lng) with a marker made of the
 * sender's head image (mapicon), and the place's address above it.
 */
public class ShowLocationMapActivity extends AppCompatActivity {

    private MapView mapView;
    private TextView tv_address;
    private LatLng point;
    private Overlay marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_show_location_map);
        point = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0));
        String headimg = getIntent().getStringExtra("headimg");

        mapView = (MapView) findViewById(R.id.bmapView);
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16f));

        tv_address = new TextView(this);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        tv_address.setPadding(pad, pad, pad, pad);
        tv_address.setText(String.format(Locale.US, "%.6f, %.6f", point.latitude, point.longitude));
        ((LinearLayout) mapView.getParent()).addView(tv_address, 0);

        final View icon = View.inflate(this, R.layout.mapicon, null);
        final ImageView profile_image = (ImageView) icon.findViewById(R.id.profile_image);
        profile_image.setImageResource(R.drawable.logo1);
        setMarker(icon);
        Glide.with(this).asBitmap().load("https://files.app.example/media/" + headimg)
                .circleCrop().into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        profile_image.setImageBitmap(resource);
                        setMarker(icon);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        findAddress();
    }

    private void setMarker(View icon) {
        if (marker != null) {
            marker.remove();
        }
        marker = mapView.getMap().addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromView(icon)));
    }

    private void findAddress() {
        if (!Geocoder.isPresent()) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    List<Address> list = new Geocoder(getApplicationContext(), Locale.SIMPLIFIED_CHINESE)
                            .getFromLocation(point.latitude, point.longitude, 1);
                    if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                        final String address = list.get(0).getAddressLine(0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_address.setText(address);
                            }
                        });
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // no geocoding service reachable: the coordinates stay shown
                }
            }
        }.start();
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
        mapView.onDestroy();
    }
}

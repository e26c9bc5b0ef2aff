package com.valtavel.shunv.location;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.valtavel.shunv.R;
import com.valtavel.shunv.utils.CacheUtils;

/**
 * Sets the place the app works from (the district shown in the main title). With
 * switch_autolocation on, the place follows the location fixes (MyLocationListener); tapping a
 * place of the nearby list sets it by hand (auto-location off) and closes the page. Either way
 * the result is in MyApp and the cache, where MainActivity reads it.
 */
public class SetLocationActivity extends NearbyPlacesActivity {

    private TextView tv_autolocation;
    private Switch switch_autolocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_location);

        tv_autolocation = (TextView) findViewById(R.id.tv_autolocation);
        switch_autolocation = (Switch) findViewById(R.id.switch_autolocation);
        switch_autolocation.setText("自动定位");
        switch_autolocation.setChecked(!"0".equals(CacheUtils.getString(this, "autolocation")));
        switch_autolocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CacheUtils.putString(SetLocationActivity.this, "autolocation", "1");
                    if (lastFix != null) {
                        new MyLocationListener(SetLocationActivity.this).onReceiveLocation(lastFix);
                    }
                } else {
                    keepCurrentByHand();
                }
                setResult(RESULT_OK);
                showCurrent();
            }
        });
        showCurrent();
        showNearby();
    }

    @Override
    protected void onFix(BDLocation location) {
        if (switch_autolocation.isChecked()) {
            new MyLocationListener(this).onReceiveLocation(location);
            showCurrent();
        }
    }

    @Override
    protected void onPlaceClick(Place place) {
        application.province = place.province;
        application.city = place.city;
        application.district = place.district;
        application.town = place.town;
        application.street = place.street;
        application.longitude = String.valueOf(place.longitude);
        application.latitude = String.valueOf(place.latitude);
        keepCurrentByHand();
        setResult(RESULT_OK);
        finish();
    }

    private void showCurrent() {
        String where = joinParts(application.province, application.city, application.district, application.street);
        tv_autolocation.setText((switch_autolocation.isChecked() ? "自动定位: " : "手动设置: ")
                + (TextUtils.isEmpty(where) ? "暂无位置" : where));
    }

    /** Auto-location off: the place now in MyApp stays until the user picks another. */
    private void keepCurrentByHand() {
        CacheUtils.putString(this, "autolocation", "0");
        CacheUtils.putString(this, "province", nz(application.province));
        CacheUtils.putString(this, "city", nz(application.city));
        CacheUtils.putString(this, "district", nz(application.district));
        CacheUtils.putString(this, "town", nz(application.town));
        CacheUtils.putString(this, "street", nz(application.street));
        CacheUtils.putString(this, "longitude", application.getLongitude());
        CacheUtils.putString(this, "latitude", application.getLatitude());
    }
}

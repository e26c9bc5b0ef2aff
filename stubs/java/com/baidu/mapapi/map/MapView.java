// Stand-in for Baidu map SDK's com.baidu.mapapi.map.MapView: no map can be drawn offline, so it is a
// plain panel showing the centre coordinates and the markers' images; getMap() gives the BaiduMap
// that holds them. The life-cycle calls are accepted (there is nothing to start or free).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final TextView centre;
    private final LinearLayout markers;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8E8E0);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        markers = new LinearLayout(context);
        centre = new TextView(context);
        centre.setTextColor(Color.DKGRAY);
        column.addView(markers);
        column.addView(centre);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        map = new BaiduMap(this);
        showState();
    }

    public BaiduMap getMap() {
        return map;
    }

    void showState() {
        LatLng target = map.status.target;
        centre.setText(String.format(Locale.US, "%.6f, %.6f", target.latitude, target.longitude));
        markers.removeAllViews();
        for (Overlay overlay : map.overlays) {
            ImageView image = new ImageView(getContext());
            image.setImageBitmap(((MarkerOptions) overlay.options).icon.bitmap);
            markers.addView(image);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}

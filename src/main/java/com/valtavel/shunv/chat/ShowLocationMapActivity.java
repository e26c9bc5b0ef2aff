/*
 * Centres a map on the received coordinates and marks them with the sender's round head image. A
 * marker with the logo as its picture is placed at once. It is rebuilt when Glide delivers the
 * circle-cropped head image, because a marker holds only a snapshot of the icon view. The map view
 * follows the activity lifecycle through onResume, onPause and onDestroy.
 */
package com.valtavel.shunv.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

/**
 * Shows a place received in the chat: the map centred on (lat, lng) with a marker made of the
 * sender's head image (mapicon).
 */
public class ShowLocationMapActivity extends AppCompatActivity {

    private MapView mapView;
    private LatLng point;
    private Overlay marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_show_location_map);
        // Missing extras default to 0, which puts the point at latitude 0, longitude 0.
        point = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0));
        String headimg = getIntent().getStringExtra("headimg");

        mapView = (MapView) findViewById(R.id.bmapView);
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16f));

        final View icon = View.inflate(this, R.layout.mapicon, null);
        final ImageView profile_image = (ImageView) icon.findViewById(R.id.profile_image);
        // Placeholder logo, so the first marker has a picture while the head image downloads.
        profile_image.setImageResource(R.drawable.logo1);
        setMarker(icon);
        // headimg is a file name appended to the media base URL. circleCrop makes the picture
        // round before it goes into the icon view.
        Glide.with(this).asBitmap().load("https://files.app.example/media/" + headimg)
                .circleCrop().into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Changing the view alone does not change the marker already on the map,
                        // so setMarker must run after it.
                        profile_image.setImageBitmap(resource);
                        setMarker(icon);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    //标记是图标的快照, 头像下载完后换一个新的
    private void setMarker(View icon) {
        // Removing the earlier overlay keeps exactly one marker on the map.
        if (marker != null) {
            marker.remove();
        }
        marker = mapView.getMap().addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromView(icon)));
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

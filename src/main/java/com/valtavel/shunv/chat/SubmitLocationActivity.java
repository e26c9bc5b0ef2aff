package com.valtavel.shunv.chat;

import android.content.Intent;
import android.os.Bundle;

import com.valtavel.shunv.R;
import com.valtavel.shunv.location.NearbyPlacesActivity;

/**
 * Picks a place to send in the chat: the map centres on the current fix, the list shows the
 * places around it, and tapping one returns it to ChatActivity (result 234 with mLantitude,
 * mLongtitude, mAddress).
 */
public class SubmitLocationActivity extends NearbyPlacesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_location);
        showNearby();
    }

    @Override
    protected void onPlaceClick(Place place) {
        Intent data = new Intent();
        data.putExtra("mLantitude", place.latitude);
        data.putExtra("mLongtitude", place.longitude);
        data.putExtra("mAddress", place.address);
        setResult(234, data);
        finish();
    }
}

/*
 * Binds the submit-location screen's layout, which holds a back button, a map view, a pin image
 * and a nearby-location list under a LinearLayout root. It uses the same four IDs as the
 * set-location binding but has no auto-location switch or label. inflate loads the layout and
 * calls bind. bind looks up the four children in order and either returns an instance built by the
 * private constructor or throws a NullPointerException naming the first missing ID.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.valtavel.shunv.R;

public final class ActivitySubmitLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtnMyLocation;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final ListView nearbyLocationList;

  private ActivitySubmitLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backBtnMyLocation, @NonNull MapView bmapView,
      @NonNull ImageView locationPin, @NonNull ListView nearbyLocationList) {
    this.rootView = rootView;
    this.backBtnMyLocation = backBtnMyLocation;
    this.bmapView = bmapView;
    this.locationPin = locationPin;
    this.nearbyLocationList = nearbyLocationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root keeps the parent's layout params; the explicit addView below
    // then attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_submit_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitLocationBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is back button, map, pin, then list, and it decides which ID is reported
    // when several are missing. With only the pin and the list absent, location_pin is named.
    missingId: {
      id = R.id.back_btn_my_location;
      ImageButton backBtnMyLocation = rootView.findViewById(id);
      if (backBtnMyLocation == null) {
        break missingId;
      }

      id = R.id.bmapView;
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.location_pin;
      ImageView locationPin = rootView.findViewById(id);
      if (locationPin == null) {
        break missingId;
      }

      id = R.id.nearby_location_list;
      ListView nearbyLocationList = rootView.findViewById(id);
      if (nearbyLocationList == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views; the root cast requires a
      // LinearLayout.
      return new ActivitySubmitLocationBinding((LinearLayout) rootView, backBtnMyLocation, bmapView,
          locationPin, nearbyLocationList);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

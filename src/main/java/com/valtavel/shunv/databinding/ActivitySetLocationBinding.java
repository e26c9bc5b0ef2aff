/*
 * Binds the set-location screen's layout, which holds six child views under a LinearLayout root: a
 * back button, a map view, a pin image, a nearby-location list, an auto-location switch and its
 * label. inflate reads the layout and delegates to bind. bind resolves each child by ID in
 * declaration order and then either builds the holder through the private constructor or throws a
 * NullPointerException naming the first ID it could not find. The fields are final and assigned
 * once, so a binding stays tied to the view tree it was built from.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.valtavel.shunv.R;

public final class ActivitySetLocationBinding implements ViewBinding {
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

  @NonNull
  public final Switch switchAutolocation;

  @NonNull
  public final TextView tvAutolocation;

  private ActivitySetLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backBtnMyLocation, @NonNull MapView bmapView,
      @NonNull ImageView locationPin, @NonNull ListView nearbyLocationList,
      @NonNull Switch switchAutolocation, @NonNull TextView tvAutolocation) {
    this.rootView = rootView;
    this.backBtnMyLocation = backBtnMyLocation;
    this.bmapView = bmapView;
    this.locationPin = locationPin;
    this.nearbyLocationList = nearbyLocationList;
    this.switchAutolocation = switchAutolocation;
    this.tvAutolocation = tvAutolocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached and without parent
    // layout params, so the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size the inflated root; attaching happens afterwards through addView,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before calling findViewById, which searches the root and its
    // descendants. A null result breaks out of this block, so no later ID is checked. If the map
    // view and the switch were both absent, for example, only the map view's name would be
    // reported.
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

      id = R.id.switch_autolocation;
      Switch switchAutolocation = rootView.findViewById(id);
      if (switchAutolocation == null) {
        break missingId;
      }

      id = R.id.tv_autolocation;
      TextView tvAutolocation = rootView.findViewById(id);
      if (tvAutolocation == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivitySetLocationBinding((LinearLayout) rootView, backBtnMyLocation, bmapView,
          locationPin, nearbyLocationList, switchAutolocation, tvAutolocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recy_location_item layout: a RelativeLayout root with two TextViews and one ImageView.
 * Inflate produces the tree and bind looks up each child by id before calling the private
 * constructor, so an existing instance never holds a null view.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class RecyLocationItemBinding implements ViewBinding {
  /**
   * The item's top view, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationLocal;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView placeSelect;

  private RecyLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationLocal, @NonNull TextView locationName,
      @NonNull ImageView placeSelect) {
    this.rootView = rootView;
    this.locationLocal = locationLocal;
    this.locationName = locationName;
    this.placeSelect = placeSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root is neither given container layout params
   * nor attached.
   */
  @NonNull
  public static RecyLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by hand after inflating, so the returned root is always the item view, and
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static RecyLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout and must contain location_local, location_name and
   * place_select, checked in that order.
   */
  @NonNull
  public static RecyLocationItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.location_local;
      TextView locationLocal = rootView.findViewById(id);
      if (locationLocal == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.place_select;
      ImageView placeSelect = rootView.findViewById(id);
      if (placeSelect == null) {
        break missingId;
      }

      // Runs only once all three views were found; the cast requires the root to be a
      // RelativeLayout.
      return new RecyLocationItemBinding((RelativeLayout) rootView, locationLocal, locationName,
          placeSelect);
    }
    // id still holds the id of the lookup that returned null, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

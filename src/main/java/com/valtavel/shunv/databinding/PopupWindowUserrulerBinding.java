/*
 * Binds the four text views of the popup_window_userruler layout under a LinearLayout root.
 * Inflate creates the tree and bind fills the fields, so both text actions and both text views are
 * reachable directly. A missing id makes bind throw, so no object exists with a null field.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class PopupWindowUserrulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnagree;

  @NonNull
  public final TextView btnrefuse;

  @NonNull
  public final TextView toseeuseragree;

  @NonNull
  public final TextView toseeuserruler;

  /**
   * Private; bind is the sole caller and passes views it has already checked for null.
   */
  private PopupWindowUserrulerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnagree,
      @NonNull TextView btnrefuse, @NonNull TextView toseeuseragree,
      @NonNull TextView toseeuserruler) {
    this.rootView = rootView;
    this.btnagree = btnagree;
    this.btnrefuse = btnrefuse;
    this.toseeuseragree = toseeuseragree;
    this.toseeuserruler = toseeuserruler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowUserrulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the popup's own root. Attaching is done
   * afterwards by hand, and only with a non-null parent.
   */
  @NonNull
  public static PopupWindowUserrulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_userruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must contain all four ids; the check order is btnagree,
   * btnrefuse, toseeuseragree, toseeuserruler.
   */
  @NonNull
  public static PopupWindowUserrulerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnagree;
      TextView btnagree = rootView.findViewById(id);
      if (btnagree == null) {
        break missingId;
      }

      id = R.id.btnrefuse;
      TextView btnrefuse = rootView.findViewById(id);
      if (btnrefuse == null) {
        break missingId;
      }

      id = R.id.toseeuseragree;
      TextView toseeuseragree = rootView.findViewById(id);
      if (toseeuseragree == null) {
        break missingId;
      }

      id = R.id.toseeuserruler;
      TextView toseeuserruler = rootView.findViewById(id);
      if (toseeuserruler == null) {
        break missingId;
      }

      // Only runs after all four lookups found a view.
      return new PopupWindowUserrulerBinding((LinearLayout) rootView, btnagree, btnrefuse,
          toseeuseragree, toseeuserruler);
    }
    // Builds the error text from the resource name of the id that failed, so the message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

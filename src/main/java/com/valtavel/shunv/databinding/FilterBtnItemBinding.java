/*
 * Binds the filter_btn_item layout, whose single required child is a title text inside a
 * LinearLayoutCompat root. inflate builds the view tree and passes it to bind, which finds the
 * title or throws with its resource name.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class FilterBtnItemBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayoutCompat, so the layout's root must be of that type
   * or a subclass.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnTitle;

  private FilterBtnItemBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull TextView btnTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_btn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBtnItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup; breaking out means btn_title was not found anywhere under rootView,
    // including rootView itself.
    missingId: {
      id = R.id.btn_title;
      TextView btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      return new FilterBtnItemBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          btnTitle);
    }
    // Here id can only be R.id.btn_title, so the message always names that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root ConstraintLayout of the activity_add_adv layout and offers inflate and bind
 * factories. The layout exposes no child views, so bind only checks the root for null and casts
 * it.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityAddAdvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAddAdvBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach. The view is added by hand below, so the binding
    // wraps the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_add_adv, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAdvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ActivityAddAdvBinding((ConstraintLayout) rootView);
  }
}

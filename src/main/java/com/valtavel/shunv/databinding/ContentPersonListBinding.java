/*
 * Wraps the content_person_list layout and exposes only its ConstraintLayout root, as no child
 * view is looked up. inflate builds the tree and delegates to bind, which checks for null and
 * casts the root.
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

public final class ContentPersonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentPersonListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given; addView attaches it afterwards if requested.
    View root = inflater.inflate(R.layout.content_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPersonListBinding bind(@NonNull View rootView) {
    // Only validation for this layout: null throws with the message rootView, and a root not of
    // type ConstraintLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentPersonListBinding((ConstraintLayout) rootView);
  }
}

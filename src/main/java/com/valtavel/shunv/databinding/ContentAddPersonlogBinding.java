/*
 * Wraps the content_add_personlog layout and exposes only its ConstraintLayout root, since no
 * child views are bound. inflate creates the view tree and passes it to bind, which rejects null
 * and casts the root.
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

public final class ContentAddPersonlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentAddPersonlogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddPersonlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddPersonlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.content_add_personlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddPersonlogBinding bind(@NonNull View rootView) {
    // A null rootView fails fast here with the message rootView; a non-ConstraintLayout root fails
    // at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentAddPersonlogBinding((ConstraintLayout) rootView);
  }
}

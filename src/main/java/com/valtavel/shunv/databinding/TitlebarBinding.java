/*
 * Gives typed access to the three text views of the titlebar layout (right_text, tv_quxianlocation
 * and tv_search) plus its LinearLayout root. inflate builds the view tree and delegates to bind,
 * which looks up each id in turn. bind constructs the binding only when all three views are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView tvQuxianlocation;

  @NonNull
  public final TextView tvSearch;

  private TitlebarBinding(@NonNull LinearLayout rootView, @NonNull TextView rightText,
      @NonNull TextView tvQuxianlocation, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.rightText = rightText;
    this.tvQuxianlocation = tvQuxianlocation;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still identifies the view that was not found, which
    // the exception message reports.
    int id;
    missingId: {
      id = R.id.right_text;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_quxianlocation;
      TextView tvQuxianlocation = (TextView) rootView.findViewById(id);
      if (tvQuxianlocation == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of a different class raises ClassCastException
      // here rather than the missing-id error.
      return new TitlebarBinding((LinearLayout) rootView, rightText, tvQuxianlocation, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

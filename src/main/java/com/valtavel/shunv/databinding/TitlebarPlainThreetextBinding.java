/*
 * Binds the titlebar_plain_threetext layout: a back image, a centre title and a right-hand text
 * inside a LinearLayout root. Both inflate overloads end in bind. bind resolves the three ids in
 * the order back, center_title, right_text and stops at the first one it cannot find. The
 * constructor runs only after all three lookups succeed, so the public fields are always non-null.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class TitlebarPlainThreetextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final TextView rightText;

  private TitlebarPlainThreetextBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView centerTitle, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.back = back;
    this.centerTitle = centerTitle;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarPlainThreetextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarPlainThreetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot stays false so the returned value is
    // this layout's root, and attaching follows below when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.titlebar_plain_threetext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarPlainThreetextBinding bind(@NonNull View rootView) {
    int id;
    // If center_title is missing, the break happens with id set to it, right_text is never
    // searched, and the message names center_title.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.center_title;
      TextView centerTitle = (TextView) rootView.findViewById(id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      return new TitlebarPlainThreetextBinding((LinearLayout) rootView, back, centerTitle,
          rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the titlebar_search_threetext layout, exposing a back image, a right-hand text and an
 * editable search field under a LinearLayout root. inflate creates the tree and hands it to bind.
 * bind looks up back, right_text and tv_search in that order and throws a NullPointerException
 * carrying the resource name of the first id it cannot find. Only a complete set of views produces
 * an instance, so every field is non-null.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class TitlebarSearchThreetextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final EditText tvSearch;

  private TitlebarSearchThreetextBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView rightText, @NonNull EditText tvSearch) {
    this.rootView = rootView;
    this.back = back;
    this.rightText = rightText;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarSearchThreetextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its declared layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarSearchThreetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is this layout's own view; if
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.titlebar_search_threetext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarSearchThreetextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      // tv_search is cast to EditText, so the layout must declare an EditText or a subclass under
      // that id; a plain TextView there would throw ClassCastException.
      EditText tvSearch = (EditText) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new TitlebarSearchThreetextBinding((LinearLayout) rootView, back, rightText,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

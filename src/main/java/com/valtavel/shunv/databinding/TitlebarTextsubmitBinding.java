/*
 * Binds the titlebar_textsubmit layout, giving typed access to a back image, a right-hand submit
 * text, a title and the LinearLayout root. inflate creates the tree and passes it to bind. bind
 * searches back_left, right_submit_text and title in that order and throws a NullPointerException
 * naming the first id that is absent. The fourth field, titlebarGoods, is not looked up at all
 * because it is the root itself, so it can never cause a failure.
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

public final class TitlebarTextsubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backLeft;

  @NonNull
  public final TextView rightSubmitText;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same object as rootView, so changes made through either field act on the same
   * view.
   */
  @NonNull
  public final LinearLayout titlebarGoods;

  private TitlebarTextsubmitBinding(@NonNull LinearLayout rootView, @NonNull ImageView backLeft,
      @NonNull TextView rightSubmitText, @NonNull TextView title,
      @NonNull LinearLayout titlebarGoods) {
    this.rootView = rootView;
    this.backLeft = backLeft;
    this.rightSubmitText = rightSubmitText;
    this.title = title;
    this.titlebarGoods = titlebarGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarTextsubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarTextsubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; attaching is done
    // afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.titlebar_textsubmit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarTextsubmitBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error below can report which view was missing.
    int id;
    missingId: {
      id = R.id.back_left;
      ImageView backLeft = (ImageView) rootView.findViewById(id);
      if (backLeft == null) {
        break missingId;
      }

      id = R.id.right_submit_text;
      TextView rightSubmitText = (TextView) rootView.findViewById(id);
      if (rightSubmitText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root layout itself carries the titlebar_goods id.
      LinearLayout titlebarGoods = (LinearLayout) rootView;

      return new TitlebarTextsubmitBinding((LinearLayout) rootView, backLeft, rightSubmitText,
          title, titlebarGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

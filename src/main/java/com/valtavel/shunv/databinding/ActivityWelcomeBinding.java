/*
 * Binds the activity_welcome layout, whose root is a ConstraintLayout, to four typed view fields.
 * The inflate methods inflate the layout, add the root to the parent only on request, and pass it
 * to bind. bind looks up login_btn, rb_agreerule, rl_splashimg and toseeuserrulerm in that order.
 * It throws a NullPointerException naming the first missing id.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final CheckBox rbAgreerule;

  @NonNull
  public final ImageView rlSplashimg;

  @NonNull
  public final TextView toseeuserrulerm;

  /**
   * Private, so instances come only from bind with all four views present.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginBtn,
      @NonNull CheckBox rbAgreerule, @NonNull ImageView rlSplashimg,
      @NonNull TextView toseeuserrulerm) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.rbAgreerule = rbAgreerule;
    this.rlSplashimg = rlSplashimg;
    this.toseeuserrulerm = toseeuserrulerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the most recent lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.rb_agreerule;
      CheckBox rbAgreerule = rootView.findViewById(id);
      if (rbAgreerule == null) {
        break missingId;
      }

      id = R.id.rl_splashimg;
      ImageView rlSplashimg = rootView.findViewById(id);
      if (rlSplashimg == null) {
        break missingId;
      }

      id = R.id.toseeuserrulerm;
      TextView toseeuserrulerm = rootView.findViewById(id);
      if (toseeuserrulerm == null) {
        break missingId;
      }

      // Cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, loginBtn, rbAgreerule,
          rlSplashimg, toseeuserrulerm);
    }
    // For example, a layout lacking rl_splashimg breaks with id equal to R.id.rl_splashimg, and
    // that id's full resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_tixian_item layout, whose root is a ConstraintLayout, to typed fields for a
 * LinearLayout (llfatherinvite), an avatar image and three text views (tixiantime, user_name,
 * userfanyongmoney). Instances come only from the static factories: inflate builds the view tree
 * and calls bind, and bind may also wrap a tree that already exists. bind looks up the five ids in
 * order and returns a binding only when all of them are present. The first missing id aborts the
 * process with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class UserTixianItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ConstraintLayout type, matching the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llfatherinvite;

  @NonNull
  public final TextView tixiantime;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userfanyongmoney;

  private UserTixianItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llfatherinvite, @NonNull TextView tixiantime,
      @NonNull ImageView userAvatar, @NonNull TextView userName,
      @NonNull TextView userfanyongmoney) {
    this.rootView = rootView;
    this.llfatherinvite = llfatherinvite;
    this.tixiantime = tixiantime;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userfanyongmoney = userfanyongmoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTixianItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and its layout params are not applied; the
    // caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTixianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the item root rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_tixian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTixianItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block past the return, so execution reaches the
    // exception with id still naming the missing view.
    missingId: {
      id = R.id.llfatherinvite;
      LinearLayout llfatherinvite = (LinearLayout) rootView.findViewById(id);
      if (llfatherinvite == null) {
        break missingId;
      }

      id = R.id.tixiantime;
      TextView tixiantime = (TextView) rootView.findViewById(id);
      if (tixiantime == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = (ImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userfanyongmoney;
      TextView userfanyongmoney = (TextView) rootView.findViewById(id);
      if (userfanyongmoney == null) {
        break missingId;
      }

      return new UserTixianItemBinding((ConstraintLayout) rootView, llfatherinvite, tixiantime,
          userAvatar, userName, userfanyongmoney);
    }
    // getResourceName returns a string of the form package:id/entry, for example one ending in
    // id/user_avatar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

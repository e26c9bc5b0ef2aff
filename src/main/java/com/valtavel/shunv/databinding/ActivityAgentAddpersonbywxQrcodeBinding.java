/*
 * Binds the views of the activity_agent_addpersonbywx_qrcode layout to typed final fields, so
 * callers need no ID lookups of their own. Either inflate overload inflates the layout and hands
 * the root to bind. bind finds each required view by ID, wraps the pagetitle view in a
 * TitlebarPlainThreetextBinding, and passes everything to the private constructor. A missing view
 * ends in a NullPointerException that names its ID.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityAgentAddpersonbywxQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout friendquan;

  @NonNull
  public final ImageView ivMycoder;

  /**
   * Holds a TitlebarPlainThreetextBinding built from the view with ID pagetitle, not the raw view
   * itself.
   */
  @NonNull
  public final TitlebarPlainThreetextBinding pagetitle;

  @NonNull
  public final RelativeLayout rlimgcode;

  @NonNull
  public final RelativeLayout tiprl;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout weixin;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityAgentAddpersonbywxQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout friendquan, @NonNull ImageView ivMycoder,
      @NonNull TitlebarPlainThreetextBinding pagetitle, @NonNull RelativeLayout rlimgcode,
      @NonNull RelativeLayout tiprl, @NonNull TextView tvTip, @NonNull LinearLayout weixin) {
    this.rootView = rootView;
    this.friendquan = friendquan;
    this.ivMycoder = ivMycoder;
    this.pagetitle = pagetitle;
    this.rlimgcode = rlimgcode;
    this.tiprl = tiprl;
    this.tvTip = tvTip;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentAddpersonbywxQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentAddpersonbywxQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root with the parent's
    // layout params, while attaching is left to the step below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_agent_addpersonbywx_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentAddpersonbywxQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.friendquan;
      LinearLayout friendquan = rootView.findViewById(id);
      if (friendquan == null) {
        break missingId;
      }

      id = R.id.iv_mycoder;
      ImageView ivMycoder = rootView.findViewById(id);
      if (ivMycoder == null) {
        break missingId;
      }

      id = R.id.pagetitle;
      View pagetitle = rootView.findViewById(id);
      if (pagetitle == null) {
        break missingId;
      }
      // The view is wrapped only after its null check passes, so
      // TitlebarPlainThreetextBinding.bind never receives null.
      TitlebarPlainThreetextBinding binding_pagetitle = TitlebarPlainThreetextBinding.bind(pagetitle);

      id = R.id.rlimgcode;
      RelativeLayout rlimgcode = rootView.findViewById(id);
      if (rlimgcode == null) {
        break missingId;
      }

      id = R.id.tiprl;
      RelativeLayout tiprl = rootView.findViewById(id);
      if (tiprl == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.weixin;
      LinearLayout weixin = rootView.findViewById(id);
      if (weixin == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAgentAddpersonbywxQrcodeBinding((ConstraintLayout) rootView, friendquan,
          ivMycoder, binding_pagetitle, rlimgcode, tiprl, tvTip, weixin);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, if the
    // first five views are found but tv_tip is absent, id is R.id.tv_tip, weixin is never looked
    // up, and getResourceName turns the ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_my_inivite_qrcode layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds six required children by ID and wraps
 * the pagetitle child in its own TitlebarPlainThreetextBinding. It returns a holder only when
 * every lookup succeeds; otherwise it throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityMyIniviteQrcodeBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; bind casts the given view to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMycoder;

  @NonNull
  public final TitlebarPlainThreetextBinding pagetitle;

  @NonNull
  public final RelativeLayout rlimgcode;

  @NonNull
  public final RelativeLayout rltip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipguize;

  /**
   * Private so that only bind, after every lookup has passed, can create an instance; no field is
   * ever null.
   */
  private ActivityMyIniviteQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMycoder, @NonNull TitlebarPlainThreetextBinding pagetitle,
      @NonNull RelativeLayout rlimgcode, @NonNull RelativeLayout rltip, @NonNull TextView tvTip,
      @NonNull TextView tvTipguize) {
    this.rootView = rootView;
    this.ivMycoder = ivMycoder;
    this.pagetitle = pagetitle;
    this.rlimgcode = rlimgcode;
    this.rltip = rltip;
    this.tvTip = tvTip;
    this.tvTipguize = tvTipguize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIniviteQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIniviteQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true returns the parent instead of
    // the new layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_my_inivite_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIniviteQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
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
      TitlebarPlainThreetextBinding binding_pagetitle = TitlebarPlainThreetextBinding.bind(pagetitle);

      id = R.id.rlimgcode;
      RelativeLayout rlimgcode = rootView.findViewById(id);
      if (rlimgcode == null) {
        break missingId;
      }

      id = R.id.rltip;
      RelativeLayout rltip = rootView.findViewById(id);
      if (rltip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tipguize;
      TextView tvTipguize = rootView.findViewById(id);
      if (tvTipguize == null) {
        break missingId;
      }

      return new ActivityMyIniviteQrcodeBinding((LinearLayout) rootView, ivMycoder,
          binding_pagetitle, rlimgcode, rltip, tvTip, tvTipguize);
    }
    // Turns the int ID left by the failing lookup into its full resource name; for example, if
    // only rltip is absent, id still holds R.id.rltip here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

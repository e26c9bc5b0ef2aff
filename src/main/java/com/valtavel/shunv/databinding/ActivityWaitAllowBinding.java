/*
 * Holds typed references to the views of the activity_wait_allow layout, so callers can reach them
 * without repeated id lookups. The inflate methods inflate the layout without attaching it, add
 * the root to the parent only when asked, and then hand the root to bind. Callers that already
 * have an inflated tree can call bind directly. bind resolves each required view in a fixed order
 * and stops with an exception at the first one that is absent. The nested page title gets its own
 * binding, and all references are final once built.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityWaitAllowBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addweixinqrcode;

  @NonNull
  public final TextView allowstatus;

  @NonNull
  public final TextView allowtip;

  @NonNull
  public final TextView btnSaveqrcode;

  @NonNull
  public final Button btnTelkefu;

  @NonNull
  public final Button btnWaitallow;

  @NonNull
  public final LinearLayout lllogo;

  /**
   * Wraps the included title bar in its own binding, built from the view with id page_title,
   * instead of holding a plain view reference.
   */
  @NonNull
  public final TitlebarPlainThreetextBinding pageTitle;

  @NonNull
  public final CheckBox rbAgreerule;

  @NonNull
  public final TextView toseeuserrulerm;

  /**
   * Private, so bind is the only way to create an instance, and every field then points to a view
   * that was actually found.
   */
  private ActivityWaitAllowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addweixinqrcode, @NonNull TextView allowstatus,
      @NonNull TextView allowtip, @NonNull TextView btnSaveqrcode, @NonNull Button btnTelkefu,
      @NonNull Button btnWaitallow, @NonNull LinearLayout lllogo,
      @NonNull TitlebarPlainThreetextBinding pageTitle, @NonNull CheckBox rbAgreerule,
      @NonNull TextView toseeuserrulerm) {
    this.rootView = rootView;
    this.addweixinqrcode = addweixinqrcode;
    this.allowstatus = allowstatus;
    this.allowtip = allowtip;
    this.btnSaveqrcode = btnSaveqrcode;
    this.btnTelkefu = btnTelkefu;
    this.btnWaitallow = btnWaitallow;
    this.lllogo = lllogo;
    this.pageTitle = pageTitle;
    this.rbAgreerule = rbAgreerule;
    this.toseeuserrulerm = toseeuserrulerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitAllowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the view itself; attachment is decided below.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wait_allow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitAllowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id of the view that
    // was missing. Because lookups run top to bottom, only the first absent view is reported.
    missingId: {
      id = R.id.addweixinqrcode;
      ImageView addweixinqrcode = rootView.findViewById(id);
      if (addweixinqrcode == null) {
        break missingId;
      }

      id = R.id.allowstatus;
      TextView allowstatus = rootView.findViewById(id);
      if (allowstatus == null) {
        break missingId;
      }

      id = R.id.allowtip;
      TextView allowtip = rootView.findViewById(id);
      if (allowtip == null) {
        break missingId;
      }

      id = R.id.btn_saveqrcode;
      TextView btnSaveqrcode = rootView.findViewById(id);
      if (btnSaveqrcode == null) {
        break missingId;
      }

      id = R.id.btn_telkefu;
      Button btnTelkefu = rootView.findViewById(id);
      if (btnTelkefu == null) {
        break missingId;
      }

      id = R.id.btn_waitallow;
      Button btnWaitallow = rootView.findViewById(id);
      if (btnWaitallow == null) {
        break missingId;
      }

      id = R.id.lllogo;
      LinearLayout lllogo = rootView.findViewById(id);
      if (lllogo == null) {
        break missingId;
      }

      id = R.id.page_title;
      View pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }
      // The title bar binding runs its own checks on the views inside the included layout and may
      // throw for those before the remaining lookups here run.
      TitlebarPlainThreetextBinding binding_pageTitle = TitlebarPlainThreetextBinding.bind(pageTitle);

      id = R.id.rb_agreerule;
      CheckBox rbAgreerule = rootView.findViewById(id);
      if (rbAgreerule == null) {
        break missingId;
      }

      id = R.id.toseeuserrulerm;
      TextView toseeuserrulerm = rootView.findViewById(id);
      if (toseeuserrulerm == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new ActivityWaitAllowBinding((LinearLayout) rootView, addweixinqrcode, allowstatus,
          allowtip, btnSaveqrcode, btnTelkefu, btnWaitallow, lllogo, binding_pageTitle, rbAgreerule,
          toseeuserrulerm);
    }
    // Reached only through a break. For example, if allowtip is absent, id still equals
    // R.id.allowtip, and getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

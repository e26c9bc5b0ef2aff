/*
 * Gives typed access to the views of the activity_wait_allowforagent layout. It holds the same set
 * of fields and types as the wait-allow binding, but it is built from a different layout resource.
 * Both inflate overloads end in bind, which checks the ten required views one by one in
 * declaration order. bind wraps the page_title view in a title bar binding and throws, naming the
 * id, as soon as one view is missing. Fields are final and set only by the private constructor.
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

public final class ActivityWaitAllowforagentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind requires it to be a LinearLayout.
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
   * Binding for the included title bar rather than a raw view, so its inner views are reachable
   * through this field.
   */
  @NonNull
  public final TitlebarPlainThreetextBinding pageTitle;

  @NonNull
  public final CheckBox rbAgreerule;

  @NonNull
  public final TextView toseeuserrulerm;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityWaitAllowforagentBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWaitAllowforagentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitAllowforagentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. When attachToParent is true, parent.addView
    // attaches the root afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wait_allowforagent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitAllowforagentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id pointing at the
    // first view that could not be found. Views after that one are never searched.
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
      // Binding the title bar can throw on its own if a view inside the included layout is
      // missing, before rb_agreerule is checked.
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

      // Succeeds only when every lookup passed and the root really is a LinearLayout; otherwise
      // the cast throws ClassCastException.
      return new ActivityWaitAllowforagentBinding((LinearLayout) rootView, addweixinqrcode,
          allowstatus, allowtip, btnSaveqrcode, btnTelkefu, btnWaitallow, lllogo, binding_pageTitle,
          rbAgreerule, toseeuserrulerm);
    }
    // For example, if btn_telkefu is absent, the break happens with id equal to R.id.btn_telkefu,
    // and the message carries its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

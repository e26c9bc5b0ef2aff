/*
 * Binds the activity_person_phone layout, with a button, three edit texts and a text view under a
 * LinearLayout root, to final typed fields. inflate creates the view tree and bind resolves each
 * view by ID in a fixed order. The binding is created only when all five views are found;
 * otherwise bind throws with the first missing view's resource name.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityPersonPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStepnamephone;

  @NonNull
  public final EditText etIdName;

  @NonNull
  public final EditText etPhonecode;

  @NonNull
  public final EditText etUserMobile;

  /**
   * Despite its name, this field holds a TextView and is not a getter method.
   */
  @NonNull
  public final TextView getPhonecode;

  /**
   * Only bind calls this constructor, after it has confirmed every view is non-null.
   */
  private ActivityPersonPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStepnamephone, @NonNull EditText etIdName, @NonNull EditText etPhonecode,
      @NonNull EditText etUserMobile, @NonNull TextView getPhonecode) {
    this.rootView = rootView;
    this.btnStepnamephone = btnStepnamephone;
    this.etIdName = etIdName;
    this.etPhonecode = etPhonecode;
    this.etUserMobile = etUserMobile;
    this.getPhonecode = getPhonecode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not the parent, so bind
    // searches the right tree; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_person_phone, parent, false);
    // This branch requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a break runs it names the view just searched
    // for; with et_phonecode missing, the message names et_phonecode and the last two lookups are
    // skipped.
    missingId: {
      id = R.id.btn_stepnamephone;
      Button btnStepnamephone = rootView.findViewById(id);
      if (btnStepnamephone == null) {
        break missingId;
      }

      id = R.id.et_id_name;
      EditText etIdName = rootView.findViewById(id);
      if (etIdName == null) {
        break missingId;
      }

      id = R.id.et_phonecode;
      EditText etPhonecode = rootView.findViewById(id);
      if (etPhonecode == null) {
        break missingId;
      }

      id = R.id.et_user_mobile;
      EditText etUserMobile = rootView.findViewById(id);
      if (etUserMobile == null) {
        break missingId;
      }

      id = R.id.get_phonecode;
      TextView getPhonecode = rootView.findViewById(id);
      if (getPhonecode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPersonPhoneBinding((LinearLayout) rootView, btnStepnamephone, etIdName,
          etPhonecode, etUserMobile, getPhonecode);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

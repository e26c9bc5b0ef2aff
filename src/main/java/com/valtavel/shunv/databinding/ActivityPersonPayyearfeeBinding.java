/*
 * Holds typed references to the nine required views of the activity_person_payyearfee layout:
 * three buttons, an image, two radio buttons, a radio group, a text view and a list view. inflate
 * builds the views under a LinearLayout root and passes that root to bind. bind resolves every
 * view in a fixed order and returns a binding only if all nine are found; otherwise it throws
 * naming the first missing one. The fields are final, so a binding always refers to the same view
 * tree.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityPersonPayyearfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallwxpay;

  @NonNull
  public final Button btnFreefee;

  @NonNull
  public final Button btnSelectpaysuccess;

  @NonNull
  public final ImageView recommendimg;

  @NonNull
  public final RadioButton svipuser;

  @NonNull
  public final TextView tvYearfee;

  /**
   * bind finds views anywhere under the root; it does not check that svipuser and vipuser sit
   * inside yearFeeRadiogroup.
   */
  @NonNull
  public final RadioButton vipuser;

  @NonNull
  public final RadioGroup yearFeeRadiogroup;

  @NonNull
  public final ListView yearfeelog;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityPersonPayyearfeeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCallwxpay, @NonNull Button btnFreefee,
      @NonNull Button btnSelectpaysuccess, @NonNull ImageView recommendimg,
      @NonNull RadioButton svipuser, @NonNull TextView tvYearfee, @NonNull RadioButton vipuser,
      @NonNull RadioGroup yearFeeRadiogroup, @NonNull ListView yearfeelog) {
    this.rootView = rootView;
    this.btnCallwxpay = btnCallwxpay;
    this.btnFreefee = btnFreefee;
    this.btnSelectpaysuccess = btnSelectpaysuccess;
    this.recommendimg = recommendimg;
    this.svipuser = svipuser;
    this.tvYearfee = tvYearfee;
    this.vipuser = vipuser;
    this.yearFeeRadiogroup = yearFeeRadiogroup;
    this.yearfeelog = yearfeelog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonPayyearfeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonPayyearfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root; with true it would return the
    // parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_person_payyearfee, parent, false);
    // Callers asking to attach must also pass a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonPayyearfeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the steps sets which ID is reported: if btn_callwxpay and btn_freefee exist but
    // btn_selectpaysuccess does not, the third break fires with id equal to
    // R.id.btn_selectpaysuccess, and the six later lookups never run.
    missingId: {
      id = R.id.btn_callwxpay;
      Button btnCallwxpay = rootView.findViewById(id);
      if (btnCallwxpay == null) {
        break missingId;
      }

      id = R.id.btn_freefee;
      Button btnFreefee = rootView.findViewById(id);
      if (btnFreefee == null) {
        break missingId;
      }

      id = R.id.btn_selectpaysuccess;
      Button btnSelectpaysuccess = rootView.findViewById(id);
      if (btnSelectpaysuccess == null) {
        break missingId;
      }

      id = R.id.recommendimg;
      ImageView recommendimg = rootView.findViewById(id);
      if (recommendimg == null) {
        break missingId;
      }

      id = R.id.svipuser;
      RadioButton svipuser = rootView.findViewById(id);
      if (svipuser == null) {
        break missingId;
      }

      id = R.id.tv_yearfee;
      TextView tvYearfee = rootView.findViewById(id);
      if (tvYearfee == null) {
        break missingId;
      }

      id = R.id.vipuser;
      RadioButton vipuser = rootView.findViewById(id);
      if (vipuser == null) {
        break missingId;
      }

      id = R.id.year_fee_radiogroup;
      RadioGroup yearFeeRadiogroup = rootView.findViewById(id);
      if (yearFeeRadiogroup == null) {
        break missingId;
      }

      id = R.id.yearfeelog;
      ListView yearfeelog = rootView.findViewById(id);
      if (yearfeelog == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPersonPayyearfeeBinding((LinearLayout) rootView, btnCallwxpay, btnFreefee,
          btnSelectpaysuccess, recommendimg, svipuser, tvYearfee, vipuser, yearFeeRadiogroup,
          yearfeelog);
    }
    // The numeric id is turned into its package:type/entry name so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

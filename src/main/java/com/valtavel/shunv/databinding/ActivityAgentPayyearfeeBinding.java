/*
 * Binds the two buttons, the fee TextView and the ListView of the activity_agent_payyearfee layout
 * to public final fields. Either inflate overload inflates the layout and defers to bind. bind
 * checks the four IDs in field order, casts the root to LinearLayout and passes the views to the
 * private constructor. The first absent ID stops the lookup with a NullPointerException naming it.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityAgentPayyearfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallwxpay;

  @NonNull
  public final Button btnSelectpaysuccess;

  @NonNull
  public final TextView tvYearfee;

  @NonNull
  public final ListView yearfeelog;

  /**
   * Private and called only from bind, so each field is set once, to a view already found
   * non-null.
   */
  private ActivityAgentPayyearfeeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCallwxpay, @NonNull Button btnSelectpaysuccess,
      @NonNull TextView tvYearfee, @NonNull ListView yearfeelog) {
    this.rootView = rootView;
    this.btnCallwxpay = btnCallwxpay;
    this.btnSelectpaysuccess = btnSelectpaysuccess;
    this.tvYearfee = tvYearfee;
    this.yearfeelog = yearfeelog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentPayyearfeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentPayyearfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params without attaching the
    // root; the check below adds it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_agent_payyearfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentPayyearfeeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_callwxpay;
      Button btnCallwxpay = rootView.findViewById(id);
      if (btnCallwxpay == null) {
        break missingId;
      }

      id = R.id.btn_selectpaysuccess;
      Button btnSelectpaysuccess = rootView.findViewById(id);
      if (btnSelectpaysuccess == null) {
        break missingId;
      }

      id = R.id.tv_yearfee;
      TextView tvYearfee = rootView.findViewById(id);
      if (tvYearfee == null) {
        break missingId;
      }

      id = R.id.yearfeelog;
      ListView yearfeelog = rootView.findViewById(id);
      if (yearfeelog == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAgentPayyearfeeBinding((LinearLayout) rootView, btnCallwxpay,
          btnSelectpaysuccess, tvYearfee, yearfeelog);
    }
    // Reached only through a break. For example, if both buttons are found but tv_yearfee is not,
    // id is R.id.tv_yearfee, yearfeelog is never looked up, and the message carries tv_yearfee's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment_list_item layout to typed fields: 18 views under a LinearLayout root, of which
 * 13 are TextViews, 4 LinearLayouts and 1 an ImageView. inflate inflates the layout and hands the
 * root to bind, or a caller with an existing tree calls bind itself. bind looks up every id in a
 * fixed order and constructs the instance only when all are present; otherwise it throws with the
 * resource name of the first absent id.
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

/**
 * Final class with a private constructor, so bind is the only way to obtain an instance, and every
 * instance has all of its views.
 */
public final class PaymentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is the view found under the id with the matching snake-case name, such as llDay
   * from R.id.ll_day and tvAgentLocation from R.id.tv_agent_location.
   */
  @NonNull
  public final TextView daybill;

  @NonNull
  public final TextView daybillmoney;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView monthbill;

  @NonNull
  public final TextView monthbillmoney;

  @NonNull
  public final TextView paytime;

  @NonNull
  public final ImageView personicon;

  @NonNull
  public final TextView tvAgentLocation;

  @NonNull
  public final TextView tvAgentaddress;

  @NonNull
  public final TextView tvAgentname;

  @NonNull
  public final TextView tvAgentstatusallow;

  @NonNull
  public final TextView tvAgentsummary;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView yearbill;

  @NonNull
  public final TextView yearbillmoney;

  /**
   * Called only from bind. Most parameters are TextViews, so the argument order in bind must
   * follow this list exactly; a swap would compile and silently bind the wrong views.
   */
  private PaymentListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView daybill,
      @NonNull TextView daybillmoney, @NonNull LinearLayout llDay, @NonNull LinearLayout llMonth,
      @NonNull LinearLayout llYear, @NonNull LinearLayout location,
      @NonNull TextView monthbill, @NonNull TextView monthbillmoney, @NonNull TextView paytime,
      @NonNull ImageView personicon, @NonNull TextView tvAgentLocation,
      @NonNull TextView tvAgentaddress, @NonNull TextView tvAgentname,
      @NonNull TextView tvAgentstatusallow, @NonNull TextView tvAgentsummary,
      @NonNull TextView tvMoney, @NonNull TextView yearbill, @NonNull TextView yearbillmoney) {
    this.rootView = rootView;
    this.daybill = daybill;
    this.daybillmoney = daybillmoney;
    this.llDay = llDay;
    this.llMonth = llMonth;
    this.llYear = llYear;
    this.location = location;
    this.monthbill = monthbill;
    this.monthbillmoney = monthbillmoney;
    this.paytime = paytime;
    this.personicon = personicon;
    this.tvAgentLocation = tvAgentLocation;
    this.tvAgentaddress = tvAgentaddress;
    this.tvAgentname = tvAgentname;
    this.tvAgentstatusallow = tvAgentstatusallow;
    this.tvAgentsummary = tvAgentsummary;
    this.tvMoney = tvMoney;
    this.yearbill = yearbill;
    this.yearbillmoney = yearbillmoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root; attachToRoot
    // stays false so the returned view is the item root and not the parent.
    View root = inflater.inflate(R.layout.payment_list_item, parent, false);
    // Attaching happens here through addView on parent, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 18 ids and whose own class is LinearLayout. Lookups
   * run in field order, so if both R.id.paytime and R.id.tv_money are missing, only paytime is
   * reported.
   */
  @NonNull
  public static PaymentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.daybill;
      // The generic findViewById casts on assignment, so a view of the wrong class under this id
      // throws ClassCastException rather than falling to the missing-view error.
      TextView daybill = rootView.findViewById(id);
      if (daybill == null) {
        break missingId;
      }

      id = R.id.daybillmoney;
      TextView daybillmoney = rootView.findViewById(id);
      if (daybillmoney == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = rootView.findViewById(id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = rootView.findViewById(id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = rootView.findViewById(id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.monthbill;
      TextView monthbill = rootView.findViewById(id);
      if (monthbill == null) {
        break missingId;
      }

      id = R.id.monthbillmoney;
      TextView monthbillmoney = rootView.findViewById(id);
      if (monthbillmoney == null) {
        break missingId;
      }

      id = R.id.paytime;
      TextView paytime = rootView.findViewById(id);
      if (paytime == null) {
        break missingId;
      }

      id = R.id.personicon;
      ImageView personicon = rootView.findViewById(id);
      if (personicon == null) {
        break missingId;
      }

      id = R.id.tv_agent_location;
      TextView tvAgentLocation = rootView.findViewById(id);
      if (tvAgentLocation == null) {
        break missingId;
      }

      id = R.id.tv_agentaddress;
      TextView tvAgentaddress = rootView.findViewById(id);
      if (tvAgentaddress == null) {
        break missingId;
      }

      id = R.id.tv_agentname;
      TextView tvAgentname = rootView.findViewById(id);
      if (tvAgentname == null) {
        break missingId;
      }

      id = R.id.tv_agentstatusallow;
      TextView tvAgentstatusallow = rootView.findViewById(id);
      if (tvAgentstatusallow == null) {
        break missingId;
      }

      id = R.id.tv_agentsummary;
      TextView tvAgentsummary = rootView.findViewById(id);
      if (tvAgentsummary == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.yearbill;
      TextView yearbill = rootView.findViewById(id);
      if (yearbill == null) {
        break missingId;
      }

      id = R.id.yearbillmoney;
      TextView yearbillmoney = rootView.findViewById(id);
      if (yearbillmoney == null) {
        break missingId;
      }

      // Runs only after all 18 lookups have succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PaymentListItemBinding((LinearLayout) rootView, daybill, daybillmoney, llDay,
          llMonth, llYear, location, monthbill, monthbillmoney, paytime, personicon, tvAgentLocation,
          tvAgentaddress, tvAgentname, tvAgentstatusallow, tvAgentsummary, tvMoney, yearbill,
          yearbillmoney);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName gives its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: callers get a fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

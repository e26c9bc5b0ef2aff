/*
 * Binds the ShiMingRengZhen screen's layout, whose RelativeLayout root holds two image views, a
 * LinearLayout, two RelativeLayouts and two text views, plus an included title bar. The title bar
 * is wrapped in its own binding object instead of being stored as a view. inflate loads the layout
 * and calls bind. bind checks each required ID in a fixed order and builds the instance only when
 * all eight are present; otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityShiMingRengZhenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIdcardimg;

  @NonNull
  public final ImageView idIdcardimgfan;

  @NonNull
  public final LinearLayout llzhengsn;

  /**
   * Holds a nested binding rather than a view: the included title bar's root is found by ID and
   * wrapped through TitlebarPlainThreetextBinding.bind, so the title bar's own children are
   * reached through this object.
   */
  @NonNull
  public final TitlebarPlainThreetextBinding pageTitle;

  @NonNull
  public final RelativeLayout rlheadimg;

  @NonNull
  public final RelativeLayout rlidcardimgfan;

  @NonNull
  public final TextView tvIdsnupdate;

  @NonNull
  public final TextView tvNameupdate;

  private ActivityShiMingRengZhenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idIdcardimg, @NonNull ImageView idIdcardimgfan,
      @NonNull LinearLayout llzhengsn, @NonNull TitlebarPlainThreetextBinding pageTitle,
      @NonNull RelativeLayout rlheadimg, @NonNull RelativeLayout rlidcardimgfan,
      @NonNull TextView tvIdsnupdate, @NonNull TextView tvNameupdate) {
    this.rootView = rootView;
    this.idIdcardimg = idIdcardimg;
    this.idIdcardimgfan = idIdcardimgfan;
    this.llzhengsn = llzhengsn;
    this.pageTitle = pageTitle;
    this.rlheadimg = rlheadimg;
    this.rlidcardimgfan = rlidcardimgfan;
    this.tvIdsnupdate = tvIdsnupdate;
    this.tvNameupdate = tvNameupdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiMingRengZhenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiMingRengZhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done by the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shi_ming_reng_zhen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiMingRengZhenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, and id records
    // which lookup failed.
    missingId: {
      id = R.id.id_idcardimg;
      ImageView idIdcardimg = rootView.findViewById(id);
      if (idIdcardimg == null) {
        break missingId;
      }

      id = R.id.id_idcardimgfan;
      ImageView idIdcardimgfan = rootView.findViewById(id);
      if (idIdcardimgfan == null) {
        break missingId;
      }

      id = R.id.llzhengsn;
      LinearLayout llzhengsn = rootView.findViewById(id);
      if (llzhengsn == null) {
        break missingId;
      }

      id = R.id.page_title;
      // Fetched as a plain View because the included layout is bound separately on the next step;
      // this null check only confirms that the include's root exists.
      View pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }
      // The nested binding is built before the remaining four lookups. If one of those later
      // fails, this object is discarded and the exception names that later ID, not the title bar.
      TitlebarPlainThreetextBinding binding_pageTitle = TitlebarPlainThreetextBinding.bind(pageTitle);

      id = R.id.rlheadimg;
      RelativeLayout rlheadimg = rootView.findViewById(id);
      if (rlheadimg == null) {
        break missingId;
      }

      id = R.id.rlidcardimgfan;
      RelativeLayout rlidcardimgfan = rootView.findViewById(id);
      if (rlidcardimgfan == null) {
        break missingId;
      }

      id = R.id.tv_idsnupdate;
      TextView tvIdsnupdate = rootView.findViewById(id);
      if (tvIdsnupdate == null) {
        break missingId;
      }

      id = R.id.tv_nameupdate;
      TextView tvNameupdate = rootView.findViewById(id);
      if (tvNameupdate == null) {
        break missingId;
      }

      // The constructor takes the nested title-bar binding in the position of page_title, between
      // llzhengsn and rlheadimg, matching the lookup order.
      return new ActivityShiMingRengZhenBinding((RelativeLayout) rootView, idIdcardimg,
          idIdcardimgfan, llzhengsn, binding_pageTitle, rlheadimg, rlidcardimgfan, tvIdsnupdate,
          tvNameupdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

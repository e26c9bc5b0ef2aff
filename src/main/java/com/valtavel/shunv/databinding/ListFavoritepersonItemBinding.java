/*
 * Gives typed access to the eight child views of the list_favoriteperson_item layout, under a
 * LinearLayout root. Either inflate method builds the tree and then passes it to bind; bind also
 * accepts a tree inflated elsewhere. bind finds every child by ID in a fixed order. It constructs
 * the binding only when none is missing, so each public field refers to a real view for the
 * binding's whole life.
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

public final class ListFavoritepersonItemBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadimg;

  @NonNull
  public final LinearLayout llPingzone;

  @NonNull
  public final RelativeLayout rlPersonitemLog;

  @NonNull
  public final TextView tvAddtime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMangci;

  @NonNull
  public final TextView tvPersonsn;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, and only once all eight views are in hand.
   */
  private ListFavoritepersonItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadimg, @NonNull LinearLayout llPingzone,
      @NonNull RelativeLayout rlPersonitemLog, @NonNull TextView tvAddtime,
      @NonNull TextView tvContent, @NonNull TextView tvMangci, @NonNull TextView tvPersonsn,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivHeadimg = ivHeadimg;
    this.llPingzone = llPingzone;
    this.rlPersonitemLog = rlPersonitemLog;
    this.tvAddtime = tvAddtime;
    this.tvContent = tvContent;
    this.tvMangci = tvMangci;
    this.tvPersonsn = tvPersonsn;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFavoritepersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Any layout_ attributes on the root element are
    // therefore dropped until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFavoritepersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater itself. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_favoriteperson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFavoritepersonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the return with id naming the view that was missing. For
    // example, if tv_mangci is absent, the first five lookups succeed, the sixth breaks out, and
    // tv_personsn and tv_username are never searched.
    missingId: {
      id = R.id.iv_headimg;
      ImageView ivHeadimg = rootView.findViewById(id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.ll_pingzone;
      LinearLayout llPingzone = rootView.findViewById(id);
      if (llPingzone == null) {
        break missingId;
      }

      id = R.id.rl_personitem_log;
      RelativeLayout rlPersonitemLog = rootView.findViewById(id);
      if (rlPersonitemLog == null) {
        break missingId;
      }

      id = R.id.tv_addtime;
      TextView tvAddtime = rootView.findViewById(id);
      if (tvAddtime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mangci;
      TextView tvMangci = rootView.findViewById(id);
      if (tvMangci == null) {
        break missingId;
      }

      id = R.id.tv_personsn;
      TextView tvPersonsn = rootView.findViewById(id);
      if (tvPersonsn == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups, so a root of another type passes the ID
      // checks and then fails here with ClassCastException.
      return new ListFavoritepersonItemBinding((LinearLayout) rootView, ivHeadimg, llPingzone,
          rlPersonitemLog, tvAddtime, tvContent, tvMangci, tvPersonsn, tvUsername);
    }
    // Turns the numeric ID into its resource name so the exception text is readable, such as the
    // form package:id/tv_mangci.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

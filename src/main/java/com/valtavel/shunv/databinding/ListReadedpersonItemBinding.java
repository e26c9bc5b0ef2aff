/*
 * Gives typed access to the eight named child views of the list_readedperson_item layout, whose
 * root must be a LinearLayout. inflate creates the view tree and hands it to bind. bind checks
 * every id before the private constructor fills the fields, so a returned binding holds no nulls
 * and a missing view throws instead.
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

public final class ListReadedpersonItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout rather than a plain View.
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

  private ListReadedpersonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadimg,
      @NonNull LinearLayout llPingzone, @NonNull RelativeLayout rlPersonitemLog,
      @NonNull TextView tvAddtime, @NonNull TextView tvContent, @NonNull TextView tvMangci,
      @NonNull TextView tvPersonsn, @NonNull TextView tvUsername) {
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
  public static ListReadedpersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the root is added to it
   * afterward, and only if attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ListReadedpersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_readedperson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in declaration order and leaves the block at the first one not found, so
   * the exception names only that id. If both iv_headimg and tv_content are missing, only
   * iv_headimg is reported.
   */
  @NonNull
  public static ListReadedpersonItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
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

      // Runs only when every lookup found its view; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ListReadedpersonItemBinding((LinearLayout) rootView, ivHeadimg, llPingzone,
          rlPersonitemLog, tvAddtime, tvContent, tvMangci, tvPersonsn, tvUsername);
    }
    // getResourceName gives the package:type/entry name for the message, so the error names the id
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

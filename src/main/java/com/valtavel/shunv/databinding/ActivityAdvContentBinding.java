/*
 * Binds the activity_adv_content layout under a RelativeLayout root. It finds thirteen required
 * child views, among them a NineGridView, a SampleCoverVideo and a nested title bar binding, and
 * keeps them as public final fields. inflate builds the tree and passes it to bind. bind checks
 * each id in a fixed order and leaves a labelled block at the first view it cannot find. id then
 * names that view in the NullPointerException it throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;
import com.valtavel.shunv.view.SampleCoverVideo;
import com.lzy.ninegrid.NineGridView;

public final class ActivityAdvContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NineGridView gridview;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llInforLocation;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final RecyclerView logRecyclerview;

  /**
   * Holds a nested binding, not a view. bind builds it from the view with id page_title.
   */
  @NonNull
  public final TitlebarPlainThreetextBinding pageTitle;

  @NonNull
  public final TextView tvAddlog;

  @NonNull
  public final TextView tvAdvcontent;

  @NonNull
  public final TextView tvAdvzone;

  @NonNull
  public final TextView tvFabutime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView userheadimg;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Private, so instances come only from bind, which passes arguments in the same order as these
   * parameters.
   */
  private ActivityAdvContentBinding(@NonNull RelativeLayout rootView,
      @NonNull NineGridView gridview, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llInforLocation, @NonNull LinearLayout llNickname,
      @NonNull RecyclerView logRecyclerview, @NonNull TitlebarPlainThreetextBinding pageTitle,
      @NonNull TextView tvAddlog, @NonNull TextView tvAdvcontent, @NonNull TextView tvAdvzone,
      @NonNull TextView tvFabutime, @NonNull TextView tvUsername, @NonNull ImageView userheadimg,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.ivDelete = ivDelete;
    this.llInforLocation = llInforLocation;
    this.llNickname = llNickname;
    this.logRecyclerview = logRecyclerview;
    this.pageTitle = pageTitle;
    this.tvAddlog = tvAddlog;
    this.tvAdvcontent = tvAdvcontent;
    this.tvAdvzone = tvAdvzone;
    this.tvFabutime = tvFabutime;
    this.tvUsername = tvUsername;
    this.userheadimg = userheadimg;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The parent gets the view below only when
    // attachToParent is true, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_adv_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvContentBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so the error path after the block can report it.
    int id;
    missingId: {
      id = R.id.gridview;
      NineGridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_infor_location;
      LinearLayout llInforLocation = rootView.findViewById(id);
      if (llInforLocation == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.log_recyclerview;
      RecyclerView logRecyclerview = rootView.findViewById(id);
      if (logRecyclerview == null) {
        break missingId;
      }

      id = R.id.page_title;
      // Looked up as a plain View because the fields come from the nested binding built on it.
      View pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }
      // The nested bind runs at once. Any exception it throws passes straight out of this method,
      // since nothing here catches it, and it skips the missingId path.
      TitlebarPlainThreetextBinding binding_pageTitle = TitlebarPlainThreetextBinding.bind(pageTitle);

      id = R.id.tv_addlog;
      TextView tvAddlog = rootView.findViewById(id);
      if (tvAddlog == null) {
        break missingId;
      }

      id = R.id.tv_advcontent;
      TextView tvAdvcontent = rootView.findViewById(id);
      if (tvAdvcontent == null) {
        break missingId;
      }

      id = R.id.tv_advzone;
      TextView tvAdvzone = rootView.findViewById(id);
      if (tvAdvzone == null) {
        break missingId;
      }

      id = R.id.tv_fabutime;
      TextView tvFabutime = rootView.findViewById(id);
      if (tvFabutime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userheadimg;
      ImageView userheadimg = rootView.findViewById(id);
      if (userheadimg == null) {
        break missingId;
      }

      id = R.id.video_player;
      // Found by id like the platform views. A view of another class under this id would fail the
      // assignment with a ClassCastException.
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityAdvContentBinding((RelativeLayout) rootView, gridview, ivDelete,
          llInforLocation, llNickname, logRecyclerview, binding_pageTitle, tvAddlog, tvAdvcontent,
          tvAdvzone, tvFabutime, tvUsername, userheadimg, videoPlayer);
    }
    // Turns the failing numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

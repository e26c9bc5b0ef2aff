/*
 * Holds typed references to the eleven views of the adv_log_item layout, with a LinearLayout root.
 * Callers either inflate the layout through the inflate overloads, which delegate to bind, or bind
 * an existing row view. bind searches the root's subtree for each id in declaration order and
 * builds the binding only if all of them are found. Otherwise it reports the first missing one by
 * resource name. Two fields use view classes from outside the framework, NineGridView and
 * SampleCoverVideo, and their lookups are checked in the same way as the rest.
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
import com.valtavel.shunv.view.SampleCoverVideo;
import com.lzy.ninegrid.NineGridView;

public final class AdvLogItemBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NineGridView gridview;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llInforLocation;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPingzone;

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
   * Only bind calls this, so no field is ever null in a constructed instance.
   */
  private AdvLogItemBinding(@NonNull LinearLayout rootView, @NonNull NineGridView gridview,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llInforLocation,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llPingzone,
      @NonNull TextView tvAdvcontent, @NonNull TextView tvAdvzone, @NonNull TextView tvFabutime,
      @NonNull TextView tvUsername, @NonNull ImageView userheadimg,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.ivDelete = ivDelete;
    this.llInforLocation = llInforLocation;
    this.llNickname = llNickname;
    this.llPingzone = llPingzone;
    this.tvAdvcontent = tvAdvcontent;
    this.tvAdvzone = tvAdvzone;
    this.tvFabutime = tvFabutime;
    this.tvUsername = tvUsername;
    this.userheadimg = userheadimg;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does it only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adv_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvLogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it still holds the id of the view that was
    // not found. Lookup order decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.gridview;
      // The assignment relies on findViewById being generic, so a view of another class under this
      // id would fail with ClassCastException rather than null.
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

      id = R.id.ll_pingzone;
      LinearLayout llPingzone = rootView.findViewById(id);
      if (llPingzone == null) {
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
      // Last lookup; its id stays in id if the video view is absent.
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all lookups
      // have passed.
      return new AdvLogItemBinding((LinearLayout) rootView, gridview, ivDelete, llInforLocation,
          llNickname, llPingzone, tvAdvcontent, tvAdvzone, tvFabutime, tvUsername, userheadimg,
          videoPlayer);
    }
    // For example, if tv_fabutime is missing, id equals R.id.tv_fabutime, and the message ends
    // with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

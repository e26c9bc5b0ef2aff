/*
 * Binds the twelve child views of the person_log_item layout under a LinearLayout root, including
 * a video view of the app's own SampleCoverVideo type and a NineGridView from the ninegrid
 * library. The inflate overloads create the tree from R.layout.person_log_item, attach it only on
 * request, and pass it to bind. Bind looks each child up by id and builds the object through the
 * private constructor only when every lookup succeeded.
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
import com.valtavel.shunv.view.SampleCoverVideo;
import com.lzy.ninegrid.NineGridView;

public final class PersonLogItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentVideoPlayKey;

  /**
   * Declared as SampleCoverVideo, so the layout element with this id must be that class or a
   * subclass; otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final SampleCoverVideo detailPlayer;

  /**
   * Same type rule as the video field: the element with id gridview_log must be a NineGridView.
   */
  @NonNull
  public final NineGridView gridviewLog;

  @NonNull
  public final LinearLayout llInforLocation;

  @NonNull
  public final LinearLayout llPingzone;

  @NonNull
  public final TextView msgzone;

  @NonNull
  public final RelativeLayout rlPersonitemLog;

  @NonNull
  public final ImageView tiemasterdeleteping;

  @NonNull
  public final TextView tvAdvcontent;

  @NonNull
  public final TextView tvFabulogtime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView userheadimg;

  /**
   * Only bind calls this, and only with non-null views, which is what the NonNull markers on the
   * public fields rely on.
   */
  private PersonLogItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentVideoPlayKey, @NonNull SampleCoverVideo detailPlayer,
      @NonNull NineGridView gridviewLog, @NonNull LinearLayout llInforLocation,
      @NonNull LinearLayout llPingzone, @NonNull TextView msgzone,
      @NonNull RelativeLayout rlPersonitemLog, @NonNull ImageView tiemasterdeleteping,
      @NonNull TextView tvAdvcontent, @NonNull TextView tvFabulogtime, @NonNull TextView tvUsername,
      @NonNull ImageView userheadimg) {
    this.rootView = rootView;
    this.contentVideoPlayKey = contentVideoPlayKey;
    this.detailPlayer = detailPlayer;
    this.gridviewLog = gridviewLog;
    this.llInforLocation = llInforLocation;
    this.llPingzone = llPingzone;
    this.msgzone = msgzone;
    this.rlPersonitemLog = rlPersonitemLog;
    this.tiemasterdeleteping = tiemasterdeleteping;
    this.tvAdvcontent = tvAdvcontent;
    this.tvFabulogtime = tvFabulogtime;
    this.tvUsername = tvUsername;
    this.userheadimg = userheadimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no container-derived layout params and stays unattached.
   */
  @NonNull
  public static PersonLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root itself. The optional addView
   * afterwards needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static PersonLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, since the final step casts it to one.
   */
  @NonNull
  public static PersonLogItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block leaves id holding the last id searched, which is the one whose
    // view was null.
    missingId: {
      id = R.id.content_video_play_key;
      ImageView contentVideoPlayKey = rootView.findViewById(id);
      if (contentVideoPlayKey == null) {
        break missingId;
      }

      // findViewById infers its return type from the variable, so a view of another class under
      // detail_player fails here with a cast error rather than with the missing-view exception
      // below.
      id = R.id.detail_player;
      SampleCoverVideo detailPlayer = rootView.findViewById(id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.gridview_log;
      NineGridView gridviewLog = rootView.findViewById(id);
      if (gridviewLog == null) {
        break missingId;
      }

      id = R.id.ll_infor_location;
      LinearLayout llInforLocation = rootView.findViewById(id);
      if (llInforLocation == null) {
        break missingId;
      }

      id = R.id.ll_pingzone;
      LinearLayout llPingzone = rootView.findViewById(id);
      if (llPingzone == null) {
        break missingId;
      }

      id = R.id.msgzone;
      TextView msgzone = rootView.findViewById(id);
      if (msgzone == null) {
        break missingId;
      }

      id = R.id.rl_personitem_log;
      RelativeLayout rlPersonitemLog = rootView.findViewById(id);
      if (rlPersonitemLog == null) {
        break missingId;
      }

      id = R.id.tiemasterdeleteping;
      ImageView tiemasterdeleteping = rootView.findViewById(id);
      if (tiemasterdeleteping == null) {
        break missingId;
      }

      id = R.id.tv_advcontent;
      TextView tvAdvcontent = rootView.findViewById(id);
      if (tvAdvcontent == null) {
        break missingId;
      }

      id = R.id.tv_fabulogtime;
      TextView tvFabulogtime = rootView.findViewById(id);
      if (tvFabulogtime == null) {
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

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // two TextViews, would compile and silently bind the wrong views.
      return new PersonLogItemBinding((LinearLayout) rootView, contentVideoPlayKey, detailPlayer,
          gridviewLog, llInforLocation, llPingzone, msgzone, rlPersonitemLog, tiemasterdeleteping,
          tvAdvcontent, tvFabulogtime, tvUsername, userheadimg);
    }
    // getResourceName resolves the failed id through the root's resources, so the message names
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the list_advitem layout as twelve final fields plus a private root. Both
 * inflate methods build the view tree and then pass it to bind. Callers can also pass an existing
 * tree straight to bind. bind looks up each child by ID under the given root, in a fixed order. It
 * builds an instance only when every lookup succeeds, so no public field is ever null. A missing
 * child makes bind throw at once rather than leave a null field for later use.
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
import com.valtavel.shunv.view.EllipsizingTextView;
import com.valtavel.shunv.view.SampleCoverVideo;
import com.lzy.ninegrid.NineGridView;

public final class ListAdvitemBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed only through getRoot. Because bind casts it to LinearLayout,
   * the top element of whatever tree is bound must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentVideoPlayKey;

  @NonNull
  public final SampleCoverVideo detailPlayer;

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
  public final EllipsizingTextView tvAdvcontent;

  @NonNull
  public final TextView tvFabulogtime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView userheadimg;

  /**
   * Private, so bind is the only caller. bind reaches it only after all twelve lookups returned
   * non-null views.
   */
  private ListAdvitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentVideoPlayKey, @NonNull SampleCoverVideo detailPlayer,
      @NonNull NineGridView gridviewLog, @NonNull LinearLayout llInforLocation,
      @NonNull LinearLayout llPingzone, @NonNull TextView msgzone,
      @NonNull RelativeLayout rlPersonitemLog, @NonNull ImageView tiemasterdeleteping,
      @NonNull EllipsizingTextView tvAdvcontent, @NonNull TextView tvFabulogtime,
      @NonNull TextView tvUsername, @NonNull ImageView userheadimg) {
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

  @NonNull
  public static ListAdvitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params. The
    // returned root is also not attached anywhere; the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAdvitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size layout params for parent without adding the
    // view; attaching happens separately below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.list_advitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree meets the same lookup checks as one
    // bound from elsewhere.
    return bind(root);
  }

  @NonNull
  public static ListAdvitemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the labeled block with id still set to the ID that was not
    // found. That skips the return and falls through to the throw. Lookups run in the order
    // written, so only the first absent view is ever named, even when several are missing.
    missingId: {
      id = R.id.content_video_play_key;
      ImageView contentVideoPlayKey = rootView.findViewById(id);
      if (contentVideoPlayKey == null) {
        break missingId;
      }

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
      EllipsizingTextView tvAdvcontent = rootView.findViewById(id);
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

      // Reached only if all twelve lookups succeeded. The root's type is checked only here: a root
      // that is not a LinearLayout fails with ClassCastException, after the lookups have run.
      return new ListAdvitemBinding((LinearLayout) rootView, contentVideoPlayKey, detailPlayer,
          gridviewLog, llInforLocation, llPingzone, msgzone, rlPersonitemLog, tiemasterdeleteping,
          tvAdvcontent, tvFabulogtime, tvUsername, userheadimg);
    }
    // getResourceName gives the ID's package:type/entry name. For example, if msgzone is absent,
    // the five lookups before it pass and id stays at R.id.msgzone. The message then ends with the
    // name for id/msgzone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

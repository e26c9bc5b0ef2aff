/*
 * Binds the item_recorder_income layout, exposing an ImageView, three TextViews, a FrameLayout and
 * a plain View under a RelativeLayout root. Callers either use inflate, which builds the tree from
 * the layout and then binds it, or call bind on a tree they already have. bind checks six IDs in
 * field order and throws a NullPointerException naming the first one missing.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ItemRecorderIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final TextView idReceiveMsgDate;

  /**
   * Declared as plain View, so its lookup matches any widget carrying receive_recorder_anim.
   */
  @NonNull
  public final View receiveRecorderAnim;

  @NonNull
  public final TextView recorderTime;

  @NonNull
  public final FrameLayout recordingFramelayout;

  @NonNull
  public final TextView tvReceiverNickname;

  private ItemRecorderIncomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIcon,
      @NonNull TextView idReceiveMsgDate, @NonNull View receiveRecorderAnim,
      @NonNull TextView recorderTime, @NonNull FrameLayout recordingFramelayout,
      @NonNull TextView tvReceiverNickname) {
    this.rootView = rootView;
    this.idIcon = idIcon;
    this.idReceiveMsgDate = idReceiveMsgDate;
    this.receiveRecorderAnim = receiveRecorderAnim;
    this.recorderTime = recorderTime;
    this.recordingFramelayout = recordingFramelayout;
    this.tvReceiverNickname = tvReceiverNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecorderIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecorderIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed regardless of attachToParent: the tree is always inflated detached,
    // and attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_recorder_income, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but this call needs it to be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecorderIncomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is declared before the block and reassigned before each lookup, so after a break it still
    // holds the failed ID for the message built below.
    missingId: {
      id = R.id.id_icon;
      ImageView idIcon = rootView.findViewById(id);
      if (idIcon == null) {
        break missingId;
      }

      id = R.id.id_receive_msg_date;
      TextView idReceiveMsgDate = rootView.findViewById(id);
      if (idReceiveMsgDate == null) {
        break missingId;
      }

      id = R.id.receive_recorder_anim;
      View receiveRecorderAnim = rootView.findViewById(id);
      if (receiveRecorderAnim == null) {
        break missingId;
      }

      id = R.id.recorder_time;
      TextView recorderTime = rootView.findViewById(id);
      if (recorderTime == null) {
        break missingId;
      }

      id = R.id.recording_framelayout;
      FrameLayout recordingFramelayout = rootView.findViewById(id);
      if (recordingFramelayout == null) {
        break missingId;
      }

      id = R.id.tv_receiver_nickname;
      TextView tvReceiverNickname = rootView.findViewById(id);
      if (tvReceiverNickname == null) {
        break missingId;
      }

      return new ItemRecorderIncomeBinding((RelativeLayout) rootView, idIcon, idReceiveMsgDate,
          receiveRecorderAnim, recorderTime, recordingFramelayout, tvReceiverNickname);
    }
    // Reaching here means a break occurred. For example, if only tv_receiver_nickname is absent,
    // five lookups succeed and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

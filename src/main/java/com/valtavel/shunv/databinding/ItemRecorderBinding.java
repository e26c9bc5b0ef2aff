/*
 * Binds the item_recorder layout: under a RelativeLayout root it exposes an ImageView, three
 * TextViews, a FrameLayout and a plain View. Both inflate overloads end in bind, which looks up
 * the six required children in field order and returns a binding only when all are present. The
 * first absent ID is named in a NullPointerException, so callers get either a complete binding or
 * an exception.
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

public final class ItemRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final TextView idReceiveMsgDate;

  @NonNull
  public final TextView mySendRecorderName;

  /**
   * Typed only as View, so bind accepts whatever widget type the layout places under
   * recorder_anim.
   */
  @NonNull
  public final View recorderAnim;

  @NonNull
  public final TextView recorderTime;

  @NonNull
  public final FrameLayout recordingFramelayout;

  private ItemRecorderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIcon,
      @NonNull TextView idReceiveMsgDate, @NonNull TextView mySendRecorderName,
      @NonNull View recorderAnim, @NonNull TextView recorderTime,
      @NonNull FrameLayout recordingFramelayout) {
    this.rootView = rootView;
    this.idIcon = idIcon;
    this.idReceiveMsgDate = idReceiveMsgDate;
    this.mySendRecorderName = mySendRecorderName;
    this.recorderAnim = recorderAnim;
    this.recorderTime = recorderTime;
    this.recordingFramelayout = recordingFramelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached and its layout
    // attributes have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecorderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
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

      id = R.id.my_send_recorder_name;
      TextView mySendRecorderName = rootView.findViewById(id);
      if (mySendRecorderName == null) {
        break missingId;
      }

      // Unlike the lookups around it, this one is not narrowed to a widget type, so a type
      // mismatch cannot fail at this assignment.
      id = R.id.recorder_anim;
      View recorderAnim = rootView.findViewById(id);
      if (recorderAnim == null) {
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

      // All six lookups must pass to get here. For example, with recorder_time absent the first
      // four succeed, id is left at recorder_time, and recording_framelayout is never looked up.
      return new ItemRecorderBinding((RelativeLayout) rootView, idIcon, idReceiveMsgDate,
          mySendRecorderName, recorderAnim, recorderTime, recordingFramelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat_item_receive_msg layout to typed fields for its date text, message text, sender
 * image and sender nickname. Both inflate overloads end in bind, which finds each of the four
 * required views under the given root and throws as soon as one is absent. The root must be a
 * LinearLayout, since bind casts it to that type.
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

public final class ChatItemReceiveMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idReceiveMsgDate;

  @NonNull
  public final TextView idReceiveMsgInfo;

  @NonNull
  public final ImageView senderHeadimg;

  @NonNull
  public final TextView senderNickname;

  private ChatItemReceiveMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idReceiveMsgDate, @NonNull TextView idReceiveMsgInfo,
      @NonNull ImageView senderHeadimg, @NonNull TextView senderNickname) {
    this.rootView = rootView;
    this.idReceiveMsgDate = idReceiveMsgDate;
    this.idReceiveMsgInfo = idReceiveMsgInfo;
    this.senderHeadimg = senderHeadimg;
    this.senderNickname = senderNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemReceiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemReceiveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so bind receives the inflated layout root; attaching happens
    // afterwards through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.chat_item_receive_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemReceiveMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null jumps past the constructor call to the throw,
    // with id still set to that view's ID.
    missingId: {
      id = R.id.id_receive_msg_date;
      TextView idReceiveMsgDate = rootView.findViewById(id);
      if (idReceiveMsgDate == null) {
        break missingId;
      }

      id = R.id.id_receive_msg_info;
      TextView idReceiveMsgInfo = rootView.findViewById(id);
      if (idReceiveMsgInfo == null) {
        break missingId;
      }

      id = R.id.sender_headimg;
      ImageView senderHeadimg = rootView.findViewById(id);
      if (senderHeadimg == null) {
        break missingId;
      }

      id = R.id.sender_nickname;
      TextView senderNickname = rootView.findViewById(id);
      if (senderNickname == null) {
        break missingId;
      }

      return new ChatItemReceiveMsgBinding((LinearLayout) rootView, idReceiveMsgDate,
          idReceiveMsgInfo, senderHeadimg, senderNickname);
    }
    // getResourceName turns the numeric id into its full name, e.g. package:id/sender_headimg when
    // the sender image is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

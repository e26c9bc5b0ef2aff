/*
 * Binds the chat_item_send_msg layout to typed fields for the date, the message text, an image
 * view and a name text. The inflate overloads create the view tree and pass its root to bind,
 * which resolves the four required children and throws a NullPointerException naming the first one
 * it cannot find. bind casts the root to LinearLayout, so the layout's root must be of that type.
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

public final class ChatItemSendMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idSendMsgDate;

  @NonNull
  public final TextView idSendMsgInfo;

  @NonNull
  public final ImageView ivMyHeadimg;

  @NonNull
  public final TextView mySendTextName;

  private ChatItemSendMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView idSendMsgDate,
      @NonNull TextView idSendMsgInfo, @NonNull ImageView ivMyHeadimg,
      @NonNull TextView mySendTextName) {
    this.rootView = rootView;
    this.idSendMsgDate = idSendMsgDate;
    this.idSendMsgInfo = idSendMsgInfo;
    this.ivMyHeadimg = ivMyHeadimg;
    this.mySendTextName = mySendTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's own root; addView then
    // attaches it only when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.chat_item_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSendMsgBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break skips the constructor call and lands on the throw, with id holding
    // the ID that was just searched.
    missingId: {
      id = R.id.id_send_msg_date;
      TextView idSendMsgDate = rootView.findViewById(id);
      if (idSendMsgDate == null) {
        break missingId;
      }

      id = R.id.id_send_msg_info;
      TextView idSendMsgInfo = rootView.findViewById(id);
      if (idSendMsgInfo == null) {
        break missingId;
      }

      id = R.id.iv_my_headimg;
      ImageView ivMyHeadimg = rootView.findViewById(id);
      if (ivMyHeadimg == null) {
        break missingId;
      }

      id = R.id.my_send_text_name;
      TextView mySendTextName = rootView.findViewById(id);
      if (mySendTextName == null) {
        break missingId;
      }

      return new ChatItemSendMsgBinding((LinearLayout) rootView, idSendMsgDate, idSendMsgInfo,
          ivMyHeadimg, mySendTextName);
    }
    // With iv_my_headimg missing, for example, the earlier two lookups succeed, id ends as
    // R.id.iv_my_headimg, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the chat_list_fragment layout onto typed fields for a badge text, a card, content text, a
 * head image, time text and a name text. Callers obtain an instance through inflate, which builds
 * the view tree and delegates to bind, or through bind on a view inflated elsewhere. bind requires
 * all six views to be present under the root and stops at the first one missing, reporting it by
 * resource name. Fields are final and public, so callers read them directly after binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ChatListFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so any other root type
   * throws ClassCastException instead of binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatRedDot;

  @NonNull
  public final CardView imgItemCard;

  @NonNull
  public final TextView qunChatContent;

  @NonNull
  public final ImageView qunChatHeadimg;

  @NonNull
  public final TextView qunChatTime;

  @NonNull
  public final TextView qunName;

  private ChatListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView chatRedDot,
      @NonNull CardView imgItemCard, @NonNull TextView qunChatContent,
      @NonNull ImageView qunChatHeadimg, @NonNull TextView qunChatTime, @NonNull TextView qunName) {
    this.rootView = rootView;
    this.chatRedDot = chatRedDot;
    this.imgItemCard = imgItemCard;
    this.qunChatContent = qunChatContent;
    this.qunChatHeadimg = qunChatHeadimg;
    this.qunChatTime = qunChatTime;
    this.qunName = qunName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while keeping
    // inflate's return value the layout root that bind expects.
    View root = inflater.inflate(R.layout.chat_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from chat_red_dot to qun_name; id is reassigned before each lookup so it
    // always names the view whose search just failed.
    missingId: {
      id = R.id.chat_red_dot;
      TextView chatRedDot = rootView.findViewById(id);
      if (chatRedDot == null) {
        break missingId;
      }

      id = R.id.img_item_card;
      CardView imgItemCard = rootView.findViewById(id);
      if (imgItemCard == null) {
        break missingId;
      }

      id = R.id.qun_chat_content;
      TextView qunChatContent = rootView.findViewById(id);
      if (qunChatContent == null) {
        break missingId;
      }

      id = R.id.qun_chat_headimg;
      ImageView qunChatHeadimg = rootView.findViewById(id);
      if (qunChatHeadimg == null) {
        break missingId;
      }

      id = R.id.qun_chat_time;
      TextView qunChatTime = rootView.findViewById(id);
      if (qunChatTime == null) {
        break missingId;
      }

      id = R.id.qun_name;
      TextView qunName = rootView.findViewById(id);
      if (qunName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every @NonNull field is set.
      return new ChatListFragmentBinding((LinearLayout) rootView, chatRedDot, imgItemCard,
          qunChatContent, qunChatHeadimg, qunChatTime, qunName);
    }
    // E.g. a layout lacking qun_chat_time passes four lookups, breaks at the fifth, and the
    // message reports the full resource name for qun_chat_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_location layout: a RelativeLayout root with two ImageViews and three TextViews.
 * The inflate overloads produce the tree and delegate to bind. bind is the only caller of the
 * private constructor, so every binding comes from a tree in which all five IDs were found.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

/**
 * Holds view references only and keeps no other state. The fields are final, so a binding points
 * at the same views for its whole lifetime.
 */
public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final TextView idReceiveMsgDate;

  @NonNull
  public final ImageView itemRightImgMap;

  @NonNull
  public final TextView myNickname;

  @NonNull
  public final TextView sendAddress;

  private ItemLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIcon,
      @NonNull TextView idReceiveMsgDate, @NonNull ImageView itemRightImgMap,
      @NonNull TextView myNickname, @NonNull TextView sendAddress) {
    this.rootView = rootView;
    this.idIcon = idIcon;
    this.idReceiveMsgDate = idReceiveMsgDate;
    this.itemRightImgMap = itemRightImgMap;
    this.myNickname = myNickname;
    this.sendAddress = sendAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below it with id
    // still set. Success leaves only through the return, so the code after the block runs only on
    // failure.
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

      id = R.id.item_right_img_map;
      ImageView itemRightImgMap = rootView.findViewById(id);
      if (itemRightImgMap == null) {
        break missingId;
      }

      id = R.id.my_nickname;
      TextView myNickname = rootView.findViewById(id);
      if (myNickname == null) {
        break missingId;
      }

      id = R.id.send_address;
      TextView sendAddress = rootView.findViewById(id);
      if (sendAddress == null) {
        break missingId;
      }

      return new ItemLocationBinding((RelativeLayout) rootView, idIcon, idReceiveMsgDate,
          itemRightImgMap, myNickname, sendAddress);
    }
    // With all views present except send_address, the first four lookups succeed and the message
    // names send_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

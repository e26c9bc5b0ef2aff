/*
 * Binds the item_location_income layout, a RelativeLayout root with two ImageViews and three
 * TextViews, through the same three entry points as the other bindings here. inflate creates the
 * tree from the layout and passes it on. bind then finds the five children by ID, in the order of
 * the fields, and fails on the first one absent.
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

public final class ItemLocationIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final TextView idReceiveMsgDate;

  @NonNull
  public final ImageView itemReceiveImgMap;

  @NonNull
  public final TextView receiveAddress;

  @NonNull
  public final TextView senderNickname;

  private ItemLocationIncomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIcon,
      @NonNull TextView idReceiveMsgDate, @NonNull ImageView itemReceiveImgMap,
      @NonNull TextView receiveAddress, @NonNull TextView senderNickname) {
    this.rootView = rootView;
    this.idIcon = idIcon;
    this.idReceiveMsgDate = idReceiveMsgDate;
    this.itemReceiveImgMap = itemReceiveImgMap;
    this.receiveAddress = receiveAddress;
    this.senderNickname = senderNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view manually means the returned root is the
    // inflated layout itself, not the parent. bind needs this, since it casts its argument to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_location_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationIncomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // findViewById searches the given view and its descendants, so an ID that sits on the root
    // itself also counts as found.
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

      id = R.id.item_receive_img_map;
      ImageView itemReceiveImgMap = rootView.findViewById(id);
      if (itemReceiveImgMap == null) {
        break missingId;
      }

      id = R.id.receive_address;
      TextView receiveAddress = rootView.findViewById(id);
      if (receiveAddress == null) {
        break missingId;
      }

      id = R.id.sender_nickname;
      TextView senderNickname = rootView.findViewById(id);
      if (senderNickname == null) {
        break missingId;
      }

      // Fields are passed in constructor order. Since four of the five are TextView or ImageView,
      // swapping two of the same type would still compile but bind the wrong views.
      return new ItemLocationIncomeBinding((RelativeLayout) rootView, idIcon, idReceiveMsgDate,
          itemReceiveImgMap, receiveAddress, senderNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

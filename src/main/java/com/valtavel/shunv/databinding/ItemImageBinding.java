/*
 * Binds the item_image layout: a RelativeLayout root holding two ImageViews and two TextViews,
 * each exposed as a final field. The inflate overloads build the tree from the layout and pass it
 * to bind. bind also works on a tree inflated elsewhere, and it checks the four IDs in field order
 * before creating the binding.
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

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final TextView idReceiveMsgDate;

  @NonNull
  public final ImageView itemRightImg;

  @NonNull
  public final TextView mySendImgName;

  private ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIcon,
      @NonNull TextView idReceiveMsgDate, @NonNull ImageView itemRightImg,
      @NonNull TextView mySendImgName) {
    this.rootView = rootView;
    this.idIcon = idIcon;
    this.idReceiveMsgDate = idReceiveMsgDate;
    this.itemRightImg = itemRightImg;
    this.mySendImgName = mySendImgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup first stores its ID in id, so after a break id holds the ID that was not found.
    // For example, if id_icon is found but id_receive_msg_date is not, checking stops there, the
    // message names id_receive_msg_date, and item_right_img and my_send_img_name are never looked
    // up.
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

      id = R.id.item_right_img;
      ImageView itemRightImg = rootView.findViewById(id);
      if (itemRightImg == null) {
        break missingId;
      }

      id = R.id.my_send_img_name;
      TextView mySendImgName = rootView.findViewById(id);
      if (mySendImgName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemImageBinding((RelativeLayout) rootView, idIcon, idReceiveMsgDate,
          itemRightImg, mySendImgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_fa_video layout: two ImageViews and two TextViews under a RelativeLayout root.
 * bind resolves id_icon, id_receive_msg_date, item_right_img and my_send_img_name in that order.
 * The first missing one ends the search with a NullPointerException naming it, and only a full set
 * reaches the private constructor. Each field is its view's resource id in camel case, so
 * id_receive_msg_date becomes idReceiveMsgDate.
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

public final class ItemFaVideoBinding implements ViewBinding {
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

  /**
   * Two ImageView and two TextView parameters share types, so only the argument order in bind
   * keeps each view on its own field.
   */
  private ItemFaVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIcon,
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
  public static ItemFaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fa_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the returned root in both overloads, so the attached and unattached paths run
    // the same checks.
    return bind(root);
  }

  @NonNull
  public static ItemFaVideoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.id_icon;
      ImageView idIcon = (ImageView) rootView.findViewById(id);
      if (idIcon == null) {
        break missingId;
      }

      id = R.id.id_receive_msg_date;
      TextView idReceiveMsgDate = (TextView) rootView.findViewById(id);
      if (idReceiveMsgDate == null) {
        break missingId;
      }

      id = R.id.item_right_img;
      ImageView itemRightImg = (ImageView) rootView.findViewById(id);
      if (itemRightImg == null) {
        break missingId;
      }

      // Example: with the three earlier views found and this one missing, id holds
      // R.id.my_send_img_name when the block is left. The message then ends with that name.
      id = R.id.my_send_img_name;
      TextView mySendImgName = (TextView) rootView.findViewById(id);
      if (mySendImgName == null) {
        break missingId;
      }

      return new ItemFaVideoBinding((RelativeLayout) rootView, idIcon, idReceiveMsgDate,
          itemRightImg, mySendImgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_shou_video layout, a RelativeLayout root with an ImageView, two TextViews and a
 * RoundImageView from the project's view package. Its IDs, field names and types match those of
 * ItemImageIncomeBinding. It inflates its own layout resource, though, so each binding is tied
 * only to the layout it names.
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
import com.valtavel.shunv.view.RoundImageView;

public final class ItemShouVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final TextView idReceiveMsgDate;

  @NonNull
  public final RoundImageView itemLeftImg;

  @NonNull
  public final TextView senderNickname;

  private ItemShouVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIcon,
      @NonNull TextView idReceiveMsgDate, @NonNull RoundImageView itemLeftImg,
      @NonNull TextView senderNickname) {
    this.rootView = rootView;
    this.idIcon = idIcon;
    this.idReceiveMsgDate = idReceiveMsgDate;
    this.itemLeftImg = itemLeftImg;
    this.senderNickname = senderNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShouVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShouVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to the
    // parent's type. The method still returns the inflated RelativeLayout rather than parent.
    View root = inflater.inflate(R.layout.item_shou_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShouVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Since checking ends at the first miss, a layout lacking several of these IDs yields one
    // message per call, naming only the earliest in field order.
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

      id = R.id.item_left_img;
      RoundImageView itemLeftImg = rootView.findViewById(id);
      if (itemLeftImg == null) {
        break missingId;
      }

      id = R.id.sender_nickname;
      TextView senderNickname = rootView.findViewById(id);
      if (senderNickname == null) {
        break missingId;
      }

      // The cast of rootView is the last check: a layout whose root is not a RelativeLayout passes
      // every lookup and then fails here with ClassCastException.
      return new ItemShouVideoBinding((RelativeLayout) rootView, idIcon, idReceiveMsgDate,
          itemLeftImg, senderNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

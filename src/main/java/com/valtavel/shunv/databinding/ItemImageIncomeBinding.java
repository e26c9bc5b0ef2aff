/*
 * Binds the item_image_income layout, exposing an ImageView, two TextViews and a RoundImageView
 * from the project's own view package under a RelativeLayout root. Inflation goes through bind,
 * which resolves the four required IDs in order. It either returns a binding with every field
 * filled or throws, so a returned binding never holds a null field.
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

public final class ItemImageIncomeBinding implements ViewBinding {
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

  private ItemImageIncomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIcon,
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
  public static ItemImageIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout attributes get no
    // container to build params from and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageIncomeBinding bind(@NonNull View rootView) {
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

      id = R.id.item_left_img;
      // findViewById is generic, so the result is cast to RoundImageView on assignment. A view
      // with this ID but another type throws ClassCastException here rather than taking the
      // missing-view path.
      RoundImageView itemLeftImg = rootView.findViewById(id);
      if (itemLeftImg == null) {
        break missingId;
      }

      id = R.id.sender_nickname;
      TextView senderNickname = rootView.findViewById(id);
      if (senderNickname == null) {
        break missingId;
      }

      return new ItemImageIncomeBinding((RelativeLayout) rootView, idIcon, idReceiveMsgDate,
          itemLeftImg, senderNickname);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing sender_nickname
    // is reported with sender_nickname as the entry after the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_getsysteminformation layout, whose root must be a RelativeLayout, and exposes its
 * two TextViews as final fields so callers need no lookups of their own. Either inflate overload
 * creates the view tree and hands it to bind. bind looks up each required child by ID and builds
 * the binding only when every one is found; otherwise it throws a NullPointerException that names
 * the missing ID.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ItemGetsysteminformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idReceiveMsgDate;

  @NonNull
  public final TextView systemSendinformationSend;

  private ItemGetsysteminformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idReceiveMsgDate, @NonNull TextView systemSendinformationSend) {
    this.rootView = rootView;
    this.idReceiveMsgDate = idReceiveMsgDate;
    this.systemSendinformationSend = systemSendinformationSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetsysteminformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetsysteminformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new tree unattached. With a non-null parent, the inflater still uses
    // it to create layout params for the root.
    View root = inflater.inflate(R.layout.item_getsysteminformation, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetsysteminformationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.id_receive_msg_date;
      TextView idReceiveMsgDate = rootView.findViewById(id);
      if (idReceiveMsgDate == null) {
        break missingId;
      }

      id = R.id.system_sendinformation_send;
      TextView systemSendinformationSend = rootView.findViewById(id);
      if (systemSendinformationSend == null) {
        break missingId;
      }

      return new ItemGetsysteminformationBinding((RelativeLayout) rootView, idReceiveMsgDate,
          systemSendinformationSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inviteuser_recycler_item layout: seven required children under a ConstraintLayout
 * root, among them an avatar ImageView, four TextViews, a LinearLayout and a nested RecyclerView.
 * bind looks them up in the same order as the fields, each lookup guarded by a null check that
 * jumps out of the labeled block. The private constructor runs only after all seven are found, so
 * every public field of a returned binding refers to a found view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class InviteuserRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llfatherinvite;

  @NonNull
  public final TextView paybtn;

  @NonNull
  public final RecyclerView recyclerviewofsonuser;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userStatus;

  @NonNull
  public final TextView userfanyongmoney;

  /**
   * Parameter order matches the field order and the argument order in bind. Swapping two
   * same-typed TextView parameters would compile but assign views to the wrong fields.
   */
  private InviteuserRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llfatherinvite, @NonNull TextView paybtn,
      @NonNull RecyclerView recyclerviewofsonuser, @NonNull ImageView userAvatar,
      @NonNull TextView userName, @NonNull TextView userStatus, @NonNull TextView userfanyongmoney) {
    this.rootView = rootView;
    this.llfatherinvite = llfatherinvite;
    this.paybtn = paybtn;
    this.recyclerviewofsonuser = recyclerviewofsonuser;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userStatus = userStatus;
    this.userfanyongmoney = userfanyongmoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteuserRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteuserRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inviteuser_recycler_item, parent, false);
    // Adds the root to parent only when asked. A null parent with attachToParent true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteuserRecyclerItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.llfatherinvite;
      LinearLayout llfatherinvite = (LinearLayout) rootView.findViewById(id);
      if (llfatherinvite == null) {
        break missingId;
      }

      id = R.id.paybtn;
      TextView paybtn = (TextView) rootView.findViewById(id);
      if (paybtn == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so recyclerviewofsonuser is found whether it sits
      // directly under the root or deeper.
      id = R.id.recyclerviewofsonuser;
      RecyclerView recyclerviewofsonuser = (RecyclerView) rootView.findViewById(id);
      if (recyclerviewofsonuser == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = (ImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_status;
      TextView userStatus = (TextView) rootView.findViewById(id);
      if (userStatus == null) {
        break missingId;
      }

      // Example: if every view but userfanyongmoney exists, six lookups succeed and id ends as
      // R.id.userfanyongmoney. The exception then names it.
      id = R.id.userfanyongmoney;
      TextView userfanyongmoney = (TextView) rootView.findViewById(id);
      if (userfanyongmoney == null) {
        break missingId;
      }

      return new InviteuserRecyclerItemBinding((ConstraintLayout) rootView, llfatherinvite, paybtn,
          recyclerviewofsonuser, userAvatar, userName, userStatus, userfanyongmoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

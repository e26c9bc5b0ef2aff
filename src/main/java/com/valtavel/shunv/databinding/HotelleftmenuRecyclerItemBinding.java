/*
 * Binds the hotelleftmenu_recycler_item layout, whose RelativeLayout root also serves as the
 * rlLeftmenuitem field, with a single child TextView, roomtypename. Unlike the other bindings,
 * bind casts the root before any lookup. A wrong root type therefore fails with ClassCastException
 * before the missing-view check runs. Only roomtypename can be reported as missing.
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

public final class HotelleftmenuRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final RelativeLayout rlLeftmenuitem;

  @NonNull
  public final TextView roomtypename;

  private HotelleftmenuRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLeftmenuitem, @NonNull TextView roomtypename) {
    this.rootView = rootView;
    this.rlLeftmenuitem = rlLeftmenuitem;
    this.roomtypename = roomtypename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelleftmenuRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelleftmenuRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotelleftmenu_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelleftmenuRecyclerItemBinding bind(@NonNull View rootView) {
    // The root view itself is the rl_leftmenuitem layout.
    RelativeLayout rlLeftmenuitem = (RelativeLayout) rootView;

    // Holds the id of the one view looked up, so the message below can name it.
    int id;
    missingId: {
      id = R.id.roomtypename;
      TextView roomtypename = (TextView) rootView.findViewById(id);
      if (roomtypename == null) {
        break missingId;
      }

      // rootView is cast a second time here, after it already passed the same cast above.
      return new HotelleftmenuRecyclerItemBinding((RelativeLayout) rootView, rlLeftmenuitem,
          roomtypename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

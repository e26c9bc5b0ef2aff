/*
 * Binds the popwindowlayoutforfilter layout: a ConstraintLayout root holding two RecyclerViews and
 * three TextViews. Inflate builds the tree, optionally attaches it, and passes it to bind. Bind
 * checks all five children in a fixed order and throws on the first one missing. The object keeps
 * only references and leaves list setup to the caller.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class PopwindowlayoutforfilterBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lvMenu;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  private PopwindowlayoutforfilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lvMenu, @NonNull RecyclerView roomList, @NonNull TextView tvNodata,
      @NonNull TextView tvReset, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.lvMenu = lvMenu;
    this.roomList = roomList;
    this.tvNodata = tvNodata;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowlayoutforfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so it returns the layout root. A true attachToParent then
   * adds it to parent, which must be non-null in that case.
   */
  @NonNull
  public static PopwindowlayoutforfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindowlayoutforfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout whose subtree contains all five ids; otherwise a cast
   * error or the missing-view exception follows.
   */
  @NonNull
  public static PopwindowlayoutforfilterBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lv_menu;
      RecyclerView lvMenu = rootView.findViewById(id);
      if (lvMenu == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, so its field name matches it unchanged,
      // unlike the snake_case ids around it.
      id = R.id.roomList;
      RecyclerView roomList = rootView.findViewById(id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Only reached after lv_menu, roomList, tv_nodata, tv_reset and tv_sure were all found.
      return new PopwindowlayoutforfilterBinding((ConstraintLayout) rootView, lvMenu, roomList,
          tvNodata, tvReset, tvSure);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

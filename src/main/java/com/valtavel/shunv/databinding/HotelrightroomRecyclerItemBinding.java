/*
 * Binds the hotelrightroom_recycler_item layout: a ConstraintLayout root with a title TextView and
 * a nested RecyclerView. bind finds recyclerviewofroomhao first and rightroomitemtitle second. The
 * first absent one stops the search and its resource name goes into the thrown
 * NullPointerException. A binding is returned only when both exist.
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

public final class HotelrightroomRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView inside this item's layout; the binding only holds the reference and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerviewofroomhao;

  @NonNull
  public final TextView rightroomitemtitle;

  private HotelrightroomRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewofroomhao, @NonNull TextView rightroomitemtitle) {
    this.rootView = rootView;
    this.recyclerviewofroomhao = recyclerviewofroomhao;
    this.rightroomitemtitle = rightroomitemtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelrightroomRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelrightroomRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the item root itself, which bind
    // needs. When asked, the root is added to parent below instead.
    View root = inflater.inflate(R.layout.hotelrightroom_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelrightroomRecyclerItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.recyclerviewofroomhao;
      RecyclerView recyclerviewofroomhao = (RecyclerView) rootView.findViewById(id);
      if (recyclerviewofroomhao == null) {
        break missingId;
      }

      id = R.id.rightroomitemtitle;
      TextView rightroomitemtitle = (TextView) rootView.findViewById(id);
      if (rightroomitemtitle == null) {
        break missingId;
      }

      return new HotelrightroomRecyclerItemBinding((ConstraintLayout) rootView,
          recyclerviewofroomhao, rightroomitemtitle);
    }
    // Reached only by break, so id is always one of the two constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

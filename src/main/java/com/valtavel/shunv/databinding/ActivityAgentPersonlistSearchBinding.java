/*
 * Binds the RecyclerView, SmartRefreshLayout and tv_nodata TextView of the
 * activity_agent_personlist_search layout to typed fields. It has the same fields as
 * ActivityAgentPersonlistBinding, plus the tvNodata view. The inflate overloads pass the inflated
 * root to bind, which checks the three IDs in order, casts the root to LinearLayoutCompat and
 * builds the binding. The first absent ID raises a NullPointerException naming it.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAgentPersonlistSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNodata;

  /**
   * Private and called only from bind, so all three fields refer to views already found non-null.
   */
  private ActivityAgentPersonlistSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentPersonlistSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentPersonlistSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching is done below on request. A true
    // flag needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_agent_personlist_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentPersonlistSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // tv_nodata is checked last. If the list views are present but it is absent, id is
      // R.id.tv_nodata when the block is left, and the message names tv_nodata.
      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityAgentPersonlistSearchBinding((LinearLayoutCompat) rootView, recyclerView,
          refreshLayout, tvNodata);
    }
    // Reached only through a break; getResourceName turns the failing ID into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the findfragment layout to typed fields for a text view, a RecyclerView and a
 * SmartRefreshLayout from the SmartRefresh library, all under a RelativeLayout root. Both inflate
 * overloads create the view tree and end in bind. bind looks up each of the three children in turn
 * and throws a NullPointerException naming the first one missing, so a returned instance always
 * has every field set.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FindfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addadvlog;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as SmartRefreshLayout, so the view with ID refreshLayout must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FindfragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView addadvlog,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addadvlog = addadvlog;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root and its RelativeLayout cast holds;
    // attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.findfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindfragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run addadvlog, recyclerView, refreshLayout; id is set before each lookup so the throw
    // below reports the one that failed.
    missingId: {
      id = R.id.addadvlog;
      TextView addadvlog = rootView.findViewById(id);
      if (addadvlog == null) {
        break missingId;
      }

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

      return new FindfragmentBinding((RelativeLayout) rootView, addadvlog, recyclerView,
          refreshLayout);
    }
    // E.g. a tree without refreshLayout passes the first two lookups, and the message reports the
    // full resource name for refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

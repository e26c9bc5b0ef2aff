/*
 * Gives typed access to the views of the activity_my_invite_persons layout: an empty-state
 * TextView, a title bar, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and
 * passes its root to bind. bind looks up four required children in order and throws on the first
 * one that is absent, so a returned holder always has every field set.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyInvitePersonsBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, so changing the layout's top element type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final TitlebarPlainThreetextBinding pagetitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMyInvitePersonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nodata, @NonNull TitlebarPlainThreetextBinding pagetitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.nodata = nodata;
    this.pagetitle = pagetitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvitePersonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvitePersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_invite_persons, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvitePersonsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nodata;
      TextView nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.pagetitle;
      // The title bar is found as a plain View and then bound by
      // TitlebarPlainThreetextBinding.bind, which checks its own children and can throw before the
      // remaining lookups here run.
      View pagetitle = rootView.findViewById(id);
      if (pagetitle == null) {
        break missingId;
      }
      TitlebarPlainThreetextBinding binding_pagetitle = TitlebarPlainThreetextBinding.bind(pagetitle);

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

      return new ActivityMyInvitePersonsBinding((ConstraintLayout) rootView, nodata,
          binding_pagetitle, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

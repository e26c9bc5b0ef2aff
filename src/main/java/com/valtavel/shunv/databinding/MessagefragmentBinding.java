/*
 * Binds the messagefragment layout, resolving a ListView and a SmartRefreshLayout under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks both ids in
 * order before constructing, so both fields are non-null once an instance exists.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MessagefragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listviewmessage;

  /**
   * The view found under refreshLayout must be a SmartRefreshLayout or a subclass, since
   * findViewById's generic result is assigned straight to this type in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MessagefragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listviewmessage, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listviewmessage = listviewmessage;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root matching layout params without attaching it;
   * the separate addView runs only for attachToParent true and then requires a non-null parent.
   */
  @NonNull
  public static MessagefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messagefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagefragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // listviewmessage is looked up first, so when both ids are absent the exception names
    // listviewmessage, and refreshLayout is never searched for.
    missingId: {
      id = R.id.listviewmessage;
      ListView listviewmessage = rootView.findViewById(id);
      if (listviewmessage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // when both child lookups succeeded.
      return new MessagefragmentBinding((ConstraintLayout) rootView, listviewmessage, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

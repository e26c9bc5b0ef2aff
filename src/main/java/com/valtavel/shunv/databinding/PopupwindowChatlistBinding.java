/*
 * Binds the popupwindow_chatlist layout, whose LinearLayout root holds a single required TextView.
 * Bind throws if that view is missing.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class PopupwindowChatlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idMapCommon;

  private PopupwindowChatlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idMapCommon) {
    this.rootView = rootView;
    this.idMapCommon = idMapCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowChatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowChatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_chatlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to find, the root must still be a LinearLayout for the cast, and the
   * id_map_common view must exist somewhere in its subtree.
   */
  @NonNull
  public static PopupwindowChatlistBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so the failure path below can name the id that was not found.
    int id;
    // The block is left either by returning the binding or by breaking out when the lookup returns
    // null.
    missingId: {
      id = R.id.id_map_common;
      TextView idMapCommon = rootView.findViewById(id);
      if (idMapCommon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new PopupwindowChatlistBinding((LinearLayout) rootView, idMapCommon);
    }
    // Reached only when id_map_common was not found; the resource name makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

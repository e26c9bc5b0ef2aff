/*
 * Binds the jiaofeehistorylist layout, whose root is a LinearLayout rather than the RelativeLayout
 * of the other bindings here, and exposes its six TextViews. inflate builds the tree and passes it
 * to bind. bind finds the six children by ID in field order and either returns a binding with all
 * of them or throws a NullPointerException naming the first ID not found.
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

public final class JiaofeehistorylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final TextView jiaofeeTime;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView starttime;

  @NonNull
  public final TextView szSummary;

  private JiaofeehistorylistBinding(@NonNull LinearLayout rootView, @NonNull TextView endtime,
      @NonNull TextView jiaofeeTime, @NonNull TextView level, @NonNull TextView money,
      @NonNull TextView starttime, @NonNull TextView szSummary) {
    this.rootView = rootView;
    this.endtime = endtime;
    this.jiaofeeTime = jiaofeeTime;
    this.level = level;
    this.money = money;
    this.starttime = starttime;
    this.szSummary = szSummary;
  }

  /**
   * The override narrows the return type to LinearLayout, so callers can use the root as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiaofeehistorylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiaofeehistorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent is used only for layout params, and the row comes back detached
    // unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.jiaofeehistorylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiaofeehistorylistBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // All six fields are TextViews. A view with one of these IDs that is not a TextView makes its
    // assignment throw ClassCastException instead of reporting a missing view.
    missingId: {
      id = R.id.endtime;
      TextView endtime = rootView.findViewById(id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.jiaofee_time;
      TextView jiaofeeTime = rootView.findViewById(id);
      if (jiaofeeTime == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.starttime;
      TextView starttime = rootView.findViewById(id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.sz_summary;
      TextView szSummary = rootView.findViewById(id);
      if (szSummary == null) {
        break missingId;
      }

      // For example, a layout missing only sz_summary passes five lookups and is reported as
      // missing sz_summary, while a root that is not a LinearLayout fails this cast.
      return new JiaofeehistorylistBinding((LinearLayout) rootView, endtime, jiaofeeTime, level,
          money, starttime, szSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_fabu layout. inflate builds the root detached, optionally adds it to a parent
 * and passes it to bind, which resolves each required view id in turn. Success yields an instance
 * exposing the views as public final fields and the LinearLayout root through getRoot. The first
 * id not found ends in a NullPointerException naming it.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

/**
 * Instances come only from bind, so all fields are set once and are never null.
 */
public final class ActivityFabuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backLeft;

  @NonNull
  public final LinearLayout imageSelector;

  @NonNull
  public final EditText qunComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView submitRight;

  @NonNull
  public final Switch switchSelectimgorvideo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTipsNineimgs;

  /**
   * Private so that bind, after its null checks, is the only caller.
   */
  private ActivityFabuBinding(@NonNull LinearLayout rootView, @NonNull ImageView backLeft,
      @NonNull LinearLayout imageSelector, @NonNull EditText qunComment,
      @NonNull RecyclerView recyclerView, @NonNull ImageView submitRight,
      @NonNull Switch switchSelectimgorvideo, @NonNull TextView title,
      @NonNull TextView tvTipsNineimgs) {
    this.rootView = rootView;
    this.backLeft = backLeft;
    this.imageSelector = imageSelector;
    this.qunComment = qunComment;
    this.recyclerView = recyclerView;
    this.submitRight = submitRight;
    this.switchSelectimgorvideo = switchSelectimgorvideo;
    this.title = title;
    this.tvTipsNineimgs = tvTipsNineimgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element are ignored.
   */
  @NonNull
  public static ActivityFabuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFabuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent, which bind depends
    // on; parent must be non-null when attachToParent is true because the add below uses it.
    View root = inflater.inflate(R.layout.activity_fabu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants; where an id repeats, whichever match findViewById
   * returns first is bound.
   */
  @NonNull
  public static ActivityFabuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break lands after this block with id holding the lookup that failed, so back_left is
    // reported if both it and title are missing.
    missingId: {
      id = R.id.back_left;
      ImageView backLeft = rootView.findViewById(id);
      if (backLeft == null) {
        break missingId;
      }

      id = R.id.image_selector;
      LinearLayout imageSelector = rootView.findViewById(id);
      if (imageSelector == null) {
        break missingId;
      }

      id = R.id.qun_comment;
      EditText qunComment = rootView.findViewById(id);
      if (qunComment == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_right;
      ImageView submitRight = rootView.findViewById(id);
      if (submitRight == null) {
        break missingId;
      }

      id = R.id.switch_selectimgorvideo;
      Switch switchSelectimgorvideo = rootView.findViewById(id);
      if (switchSelectimgorvideo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tips_nineimgs;
      TextView tvTipsNineimgs = rootView.findViewById(id);
      if (tvTipsNineimgs == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityFabuBinding((LinearLayout) rootView, backLeft, imageSelector, qunComment,
          recyclerView, submitRight, switchSelectimgorvideo, title, tvTipsNineimgs);
    }
    // Turns the failed id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

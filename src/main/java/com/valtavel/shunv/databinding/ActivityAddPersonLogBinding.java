/*
 * Binds the activity_add_person_log layout by finding nine required child views under its
 * ConstraintLayout root and keeping them as public final fields. inflate builds the view tree and
 * passes it to bind. bind looks up each id in a fixed order inside a labelled block and leaves the
 * block at the first view it cannot find. At that point id still holds the failing resource, so
 * the error can name it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityAddPersonLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backLeft;

  @NonNull
  public final LinearLayout imageSelector;

  @NonNull
  public final LinearLayoutCompat llTitlebar;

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
   * Private, so the only way to get an instance is through bind. After bind every field holds a
   * view that was found.
   */
  private ActivityAddPersonLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backLeft, @NonNull LinearLayout imageSelector,
      @NonNull LinearLayoutCompat llTitlebar, @NonNull EditText qunComment,
      @NonNull RecyclerView recyclerView, @NonNull ImageView submitRight,
      @NonNull Switch switchSelectimgorvideo, @NonNull TextView title,
      @NonNull TextView tvTipsNineimgs) {
    this.rootView = rootView;
    this.backLeft = backLeft;
    this.imageSelector = imageSelector;
    this.llTitlebar = llTitlebar;
    this.qunComment = qunComment;
    this.recyclerView = recyclerView;
    this.submitRight = submitRight;
    this.switchSelectimgorvideo = switchSelectimgorvideo;
    this.title = title;
    this.tvTipsNineimgs = tvTipsNineimgs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPersonLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPersonLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, then added below only when asked. For example,
    // inflate(inflater) passes null and false and never touches a parent.
    View root = inflater.inflate(R.layout.activity_add_person_log, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPersonLogBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. It is read after the labelled block to report which
    // view was absent.
    int id;
    // Any break from this block skips the return and falls through to the exception below.
    missingId: {
      id = R.id.back_left;
      ImageView backLeft = rootView.findViewById(id);
      if (backLeft == null) {
        // If back_left is absent, id is still R.id.back_left, so the message names that view and
        // the later lookups never run.
        break missingId;
      }

      id = R.id.image_selector;
      LinearLayout imageSelector = rootView.findViewById(id);
      if (imageSelector == null) {
        break missingId;
      }

      id = R.id.ll_titlebar;
      LinearLayoutCompat llTitlebar = rootView.findViewById(id);
      if (llTitlebar == null) {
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

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAddPersonLogBinding((ConstraintLayout) rootView, backLeft, imageSelector,
          llTitlebar, qunComment, recyclerView, submitRight, switchSelectimgorvideo, title,
          tvTipsNineimgs);
    }
    // Turns the numeric id into its full resource name in package:type/name form, so the error
    // message says which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

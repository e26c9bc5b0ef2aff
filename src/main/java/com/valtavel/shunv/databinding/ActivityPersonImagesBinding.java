/*
 * Binds the activity_person_images layout's six required views to final fields with the same
 * inflate-then-bind flow. inflate creates the root, and bind looks up each id in turn,
 * constructing the binding only if all are present. A missing id aborts with a
 * NullPointerException naming it, and the root must be a LinearLayout for the final cast.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityPersonImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStepUserimg;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etRequest;

  @NonNull
  public final LinearLayout imageSelector;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTipsNineimgs;

  private ActivityPersonImagesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStepUserimg, @NonNull EditText etIntroduce, @NonNull EditText etRequest,
      @NonNull LinearLayout imageSelector, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTipsNineimgs) {
    this.rootView = rootView;
    this.btnStepUserimg = btnStepUserimg;
    this.etIntroduce = etIntroduce;
    this.etRequest = etRequest;
    this.imageSelector = imageSelector;
    this.recyclerView = recyclerView;
    this.tvTipsNineimgs = tvTipsNineimgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so the new root, not parent, comes back; parent only supplies
   * LayoutParams, and the root is added by hand. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityPersonImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_step_userimg through tv_tips_nineimgs. With et_request and recycler_view
   * both absent, the exception names et_request, because the block is left at the first failure.
   */
  @NonNull
  public static ActivityPersonImagesBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_step_userimg;
      Button btnStepUserimg = rootView.findViewById(id);
      if (btnStepUserimg == null) {
        break missingId;
      }

      id = R.id.et_introduce;
      EditText etIntroduce = rootView.findViewById(id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.et_request;
      EditText etRequest = rootView.findViewById(id);
      if (etRequest == null) {
        break missingId;
      }

      id = R.id.image_selector;
      LinearLayout imageSelector = rootView.findViewById(id);
      if (imageSelector == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tips_nineimgs;
      TextView tvTipsNineimgs = rootView.findViewById(id);
      if (tvTipsNineimgs == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is given a view of another
      // type, even when all six ids exist beneath it.
      return new ActivityPersonImagesBinding((LinearLayout) rootView, btnStepUserimg, etIntroduce,
          etRequest, imageSelector, recyclerView, tvTipsNineimgs);
    }
    // getResourceName yields the package-qualified entry name, for example
    // "com.valtavel.shunv:id/recycler_view", which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

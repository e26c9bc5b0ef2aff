/*
 * Binds the update_person_images layout: a button, a LinearLayout named image_selector, a
 * RecyclerView and a tips text under a LinearLayout root. inflate produces the view tree and
 * forwards it to bind, and bind can also be applied to a tree inflated elsewhere. bind resolves
 * the four ids in declared order and constructs the binding only when all of them are found. Each
 * public field is therefore non-null for the lifetime of the instance.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class UpdatePersonImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStepUserimg;

  @NonNull
  public final LinearLayout imageSelector;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTipsNineimgs;

  private UpdatePersonImagesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStepUserimg, @NonNull LinearLayout imageSelector,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTipsNineimgs) {
    this.rootView = rootView;
    this.btnStepUserimg = btnStepUserimg;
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
  public static UpdatePersonImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout params are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePersonImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to produce layout params and the inflater does not attach the
    // view; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.update_person_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePersonImagesBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_step_userimg is found but image_selector is not, id is left as
    // image_selector's id, recycler_view and tv_tips_nineimgs are never searched, and the
    // exception names image_selector.
    missingId: {
      id = R.id.btn_step_userimg;
      Button btnStepUserimg = (Button) rootView.findViewById(id);
      if (btnStepUserimg == null) {
        break missingId;
      }

      id = R.id.image_selector;
      LinearLayout imageSelector = (LinearLayout) rootView.findViewById(id);
      if (imageSelector == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tips_nineimgs;
      TextView tvTipsNineimgs = (TextView) rootView.findViewById(id);
      if (tvTipsNineimgs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new UpdatePersonImagesBinding((LinearLayout) rootView, btnStepUserimg, imageSelector,
          recyclerView, tvTipsNineimgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

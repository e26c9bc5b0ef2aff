/*
 * Binds the update-agent form layout: a zone text view, a submit button, five text inputs, an
 * image-selector container and a list, all under a LinearLayoutCompat root. inflate loads the
 * layout and passes its root to bind. bind resolves the nine children by ID in field order and
 * either constructs the holder or throws a NullPointerException naming the first missing ID.
 * Callers reach the inputs and controls through the public final fields and the root through
 * getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityUpdateAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView agentzone;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSummary;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout imageSelector;

  /**
   * Bound from the ID recycler_view, unlike the list screens' bindings, which use recyclerView;
   * both end up in a field of the same name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUpdateAgentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView agentzone, @NonNull Button btnSubmit, @NonNull EditText etAddress,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etSummary,
      @NonNull EditText etTitle, @NonNull LinearLayout imageSelector,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.agentzone = agentzone;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etSummary = etSummary;
    this.etTitle = etTitle;
    this.imageSelector = imageSelector;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens through
    // addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAgentBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run from agentzone through recycler_view, and a null at any step skips
    // every later one. With et_mobile and image_selector both absent, only et_mobile is reported.
    missingId: {
      id = R.id.agentzone;
      TextView agentzone = rootView.findViewById(id);
      if (agentzone == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_summary;
      EditText etSummary = rootView.findViewById(id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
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

      // Arguments follow the constructor's parameter order. Five of them are EditText, so swapping
      // two would still compile but put views in the wrong fields.
      return new ActivityUpdateAgentBinding((LinearLayoutCompat) rootView, agentzone, btnSubmit,
          etAddress, etMobile, etName, etSummary, etTitle, imageSelector, recyclerView);
    }
    // id still holds the ID whose lookup returned null, and getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

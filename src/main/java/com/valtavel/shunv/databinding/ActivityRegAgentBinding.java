/*
 * Binds the activity_reg_agent layout: a text view, a button, five edit texts, a linear layout and
 * a recycler view, all held under a LinearLayoutCompat root. inflate builds the view tree and
 * passes the root to bind. bind resolves the nine views by ID one after another and builds the
 * binding only if none is missing. Fields are final and public, so a caller gets fixed, non-null
 * references for the life of the binding.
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

public final class ActivityRegAgentBinding implements ViewBinding {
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

  /**
   * Declared as a LinearLayout, so the view under image_selector must be that type.
   */
  @NonNull
  public final LinearLayout imageSelector;

  /**
   * Found under R.id.recycler_view, a different ID from the R.id.recyclerView used by the person
   * list layouts.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only through bind, after all nine lookups have succeeded.
   */
  private ActivityRegAgentBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityRegAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached; the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent; attaching,
    // when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_reg_agent, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in declaration order, agentzone first and recycler_view last, and each writes its
    // ID to id first; if only image_selector is missing, the eighth check breaks with id set to it
    // and the recycler view is never searched.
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

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityRegAgentBinding((LinearLayoutCompat) rootView, agentzone, btnSubmit,
          etAddress, etMobile, etName, etSummary, etTitle, imageSelector, recyclerView);
    }
    // Converts the failing ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_recorder layout to typed fields for two image views and a label text, all under
 * a LinearLayout root. Both inflate overloads end in bind, which resolves the three required
 * children in a fixed order. When a child is missing, bind throws a NullPointerException carrying
 * that child's resource name rather than returning a partly filled binding.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class DialogRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recorderDialogIcon;

  @NonNull
  public final TextView recorderDialogLabel;

  @NonNull
  public final ImageView recorderDialogLevel;

  private DialogRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recorderDialogIcon, @NonNull TextView recorderDialogLabel,
      @NonNull ImageView recorderDialogLevel) {
    this.rootView = rootView;
    this.recorderDialogIcon = recorderDialogIcon;
    this.recorderDialogLabel = recorderDialogLabel;
    this.recorderDialogLevel = recorderDialogLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value handed to bind is the inflated layout root, not the
    // parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecorderBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is icon, label, level; the first failing lookup breaks out with id left on
    // that view's ID.
    missingId: {
      id = R.id.recorder_dialog_icon;
      ImageView recorderDialogIcon = rootView.findViewById(id);
      if (recorderDialogIcon == null) {
        break missingId;
      }

      id = R.id.recorder_dialog_label;
      TextView recorderDialogLabel = rootView.findViewById(id);
      if (recorderDialogLabel == null) {
        break missingId;
      }

      id = R.id.recorder_dialog_level;
      ImageView recorderDialogLevel = rootView.findViewById(id);
      if (recorderDialogLevel == null) {
        break missingId;
      }

      return new DialogRecorderBinding((LinearLayout) rootView, recorderDialogIcon,
          recorderDialogLabel, recorderDialogLevel);
    }
    // If recorder_dialog_level is absent while the icon and label exist, id still equals
    // R.id.recorder_dialog_level and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

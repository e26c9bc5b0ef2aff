/*
 * Maps the activity_person_update_infor layout to twenty typed, final view references under a
 * LinearLayoutCompat root: a button, seven edit texts, a text view, a linear layout, four seek
 * bars and six more text views. inflate turns the layout into views and passes the root to bind.
 * bind looks up every view by ID in declaration order and stops at the first one it cannot find.
 * The result is a binding whose fields are all known to be non-null, or a NullPointerException
 * whose message names the missing resource. Callers use getRoot as the content view and reach the
 * children through the public fields.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityPersonUpdateInforBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnStepbaseinfor;

  @NonNull
  public final EditText etCar;

  @NonNull
  public final EditText etFamily;

  @NonNull
  public final EditText etHouse;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etRecommend;

  @NonNull
  public final EditText etRequest;

  @NonNull
  public final EditText etWork;

  @NonNull
  public final TextView itemCityNameTv;

  /**
   * A plain LinearLayout, unlike the LinearLayoutCompat root; bind requires this exact type, since
   * its result is assigned to a LinearLayout variable.
   */
  @NonNull
  public final LinearLayout llSsx;

  /**
   * Four seek bars sit beside six text views in the same binding; bind treats each as a separate
   * required view and makes no link between them.
   */
  @NonNull
  public final SeekBar seekBarEducation;

  @NonNull
  public final SeekBar seekBarHeight;

  @NonNull
  public final SeekBar seekBarSalary;

  @NonNull
  public final SeekBar seekBarWeight;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvMarry;

  @NonNull
  public final TextView tvMarryHint;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private and only called from bind, with all twenty views already found and checked for null.
   */
  private ActivityPersonUpdateInforBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnStepbaseinfor, @NonNull EditText etCar, @NonNull EditText etFamily,
      @NonNull EditText etHouse, @NonNull EditText etIntroduce, @NonNull EditText etRecommend,
      @NonNull EditText etRequest, @NonNull EditText etWork, @NonNull TextView itemCityNameTv,
      @NonNull LinearLayout llSsx, @NonNull SeekBar seekBarEducation,
      @NonNull SeekBar seekBarHeight, @NonNull SeekBar seekBarSalary,
      @NonNull SeekBar seekBarWeight, @NonNull TextView tvEducation, @NonNull TextView tvHeight,
      @NonNull TextView tvMarry, @NonNull TextView tvMarryHint, @NonNull TextView tvSalary,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnStepbaseinfor = btnStepbaseinfor;
    this.etCar = etCar;
    this.etFamily = etFamily;
    this.etHouse = etHouse;
    this.etIntroduce = etIntroduce;
    this.etRecommend = etRecommend;
    this.etRequest = etRequest;
    this.etWork = etWork;
    this.itemCityNameTv = itemCityNameTv;
    this.llSsx = llSsx;
    this.seekBarEducation = seekBarEducation;
    this.seekBarHeight = seekBarHeight;
    this.seekBarSalary = seekBarSalary;
    this.seekBarWeight = seekBarWeight;
    this.tvEducation = tvEducation;
    this.tvHeight = tvHeight;
    this.tvMarry = tvMarry;
    this.tvMarryHint = tvMarryHint;
    this.tvSalary = tvSalary;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonUpdateInforBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonUpdateInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself; passing true would return
    // the parent, which is not a LinearLayoutCompat, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_person_update_infor, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonUpdateInforBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id and then searches, so a break leaves id naming the first view not found.
    // With twenty checks, a layout missing both et_house and tv_weight reports only et_house,
    // because the fourth check breaks before the twentieth runs.
    missingId: {
      id = R.id.btn_stepbaseinfor;
      Button btnStepbaseinfor = rootView.findViewById(id);
      if (btnStepbaseinfor == null) {
        break missingId;
      }

      id = R.id.et_car;
      EditText etCar = rootView.findViewById(id);
      if (etCar == null) {
        break missingId;
      }

      id = R.id.et_family;
      EditText etFamily = rootView.findViewById(id);
      if (etFamily == null) {
        break missingId;
      }

      id = R.id.et_house;
      EditText etHouse = rootView.findViewById(id);
      if (etHouse == null) {
        break missingId;
      }

      id = R.id.et_introduce;
      EditText etIntroduce = rootView.findViewById(id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.et_recommend;
      EditText etRecommend = rootView.findViewById(id);
      if (etRecommend == null) {
        break missingId;
      }

      id = R.id.et_request;
      EditText etRequest = rootView.findViewById(id);
      if (etRequest == null) {
        break missingId;
      }

      id = R.id.et_work;
      EditText etWork = rootView.findViewById(id);
      if (etWork == null) {
        break missingId;
      }

      id = R.id.item_city_name_tv;
      TextView itemCityNameTv = rootView.findViewById(id);
      if (itemCityNameTv == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so ll_ssx may sit at any depth in
      // the layout.
      id = R.id.ll_ssx;
      LinearLayout llSsx = rootView.findViewById(id);
      if (llSsx == null) {
        break missingId;
      }

      id = R.id.seekBar_education;
      SeekBar seekBarEducation = rootView.findViewById(id);
      if (seekBarEducation == null) {
        break missingId;
      }

      id = R.id.seekBar_height;
      SeekBar seekBarHeight = rootView.findViewById(id);
      if (seekBarHeight == null) {
        break missingId;
      }

      id = R.id.seekBar_salary;
      SeekBar seekBarSalary = rootView.findViewById(id);
      if (seekBarSalary == null) {
        break missingId;
      }

      id = R.id.seekBar_weight;
      SeekBar seekBarWeight = rootView.findViewById(id);
      if (seekBarWeight == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_marry;
      TextView tvMarry = rootView.findViewById(id);
      if (tvMarry == null) {
        break missingId;
      }

      id = R.id.tv_marry_hint;
      TextView tvMarryHint = rootView.findViewById(id);
      if (tvMarryHint == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat; a different root type throws
      // ClassCastException here even if all children exist.
      return new ActivityPersonUpdateInforBinding((LinearLayoutCompat) rootView, btnStepbaseinfor,
          etCar, etFamily, etHouse, etIntroduce, etRecommend, etRequest, etWork, itemCityNameTv,
          llSsx, seekBarEducation, seekBarHeight, seekBarSalary, seekBarWeight, tvEducation,
          tvHeight, tvMarry, tvMarryHint, tvSalary, tvWeight);
    }
    // The failing numeric ID is resolved to its package:type/entry name, so the exception names
    // the view without the caller needing to map numbers back to names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_person_input_infor layout's twenty-three required views, among them edit
 * texts, seek bars, a Switch and a button, to final fields. inflate builds the view tree and
 * passes its root to bind, and bind can also be called on an existing tree. bind looks up each id
 * in a fixed order and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it casts the root to LinearLayoutCompat and calls the private constructor, so a
 * returned binding always has every field set.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityPersonInputInforBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat, and getRoot returns that narrower type; bind's cast depends
   * on the layout root being that class or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field holds the view found under the id with the matching snake_case name, for
   * example seekBarEducation under seekBar_education; all are non-null once bind returns.
   */
  @NonNull
  public final TextView agehint;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView birthdayhint;

  @NonNull
  public final Button btnStepbaseinfor;

  @NonNull
  public final EditText etCar;

  @NonNull
  public final EditText etFamily;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etHouse;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etWork;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final SeekBar seekBarEducation;

  @NonNull
  public final SeekBar seekBarSalary;

  /**
   * Typed as the framework android.widget.Switch. The view under switch_sex must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch switchSex;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvMarry;

  @NonNull
  public final TextView tvMarryHint;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvNationHint;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only bind calls this, after all lookups have succeeded, so no argument is null; parameters
   * follow field order.
   */
  private ActivityPersonInputInforBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView agehint, @NonNull TextView birthday, @NonNull TextView birthdayhint,
      @NonNull Button btnStepbaseinfor, @NonNull EditText etCar, @NonNull EditText etFamily,
      @NonNull EditText etHeight, @NonNull EditText etHouse, @NonNull EditText etWeight,
      @NonNull EditText etWork, @NonNull LinearLayout llBirthday,
      @NonNull SeekBar seekBarEducation, @NonNull SeekBar seekBarSalary,
      @NonNull Switch switchSex, @NonNull TextView tvEducation, @NonNull TextView tvHeight,
      @NonNull TextView tvMarry, @NonNull TextView tvMarryHint, @NonNull TextView tvNation,
      @NonNull TextView tvNationHint, @NonNull TextView tvSalary, @NonNull TextView tvSex,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.agehint = agehint;
    this.birthday = birthday;
    this.birthdayhint = birthdayhint;
    this.btnStepbaseinfor = btnStepbaseinfor;
    this.etCar = etCar;
    this.etFamily = etFamily;
    this.etHeight = etHeight;
    this.etHouse = etHouse;
    this.etWeight = etWeight;
    this.etWork = etWork;
    this.llBirthday = llBirthday;
    this.seekBarEducation = seekBarEducation;
    this.seekBarSalary = seekBarSalary;
    this.switchSex = switchSex;
    this.tvEducation = tvEducation;
    this.tvHeight = tvHeight;
    this.tvMarry = tvMarry;
    this.tvMarryHint = tvMarryHint;
    this.tvNation = tvNation;
    this.tvNationHint = tvNationHint;
    this.tvSalary = tvSalary;
    this.tvSex = tvSex;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no LayoutParams from a container; the container it is later
   * added to supplies them.
   */
  @NonNull
  public static ActivityPersonInputInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to the inflater so it returns the new root rather than parent. parent, if
   * given, only shapes the root's LayoutParams before addView attaches it, and attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityPersonInputInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_input_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks the ids, so on a missing id it already sits in
    // parent when the exception leaves.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the ids, since findViewById searches the whole
   * subtree; if an id occurs twice, the first match found wins.
   */
  @NonNull
  public static ActivityPersonInputInforBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the failing id. With both
      // et_car and tv_sex absent, et_car is reported because it is checked first.
      id = R.id.agehint;
      TextView agehint = rootView.findViewById(id);
      if (agehint == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayhint;
      TextView birthdayhint = rootView.findViewById(id);
      if (birthdayhint == null) {
        break missingId;
      }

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

      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_house;
      EditText etHouse = rootView.findViewById(id);
      if (etHouse == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.et_work;
      EditText etWork = rootView.findViewById(id);
      if (etWork == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.seekBar_education;
      SeekBar seekBarEducation = rootView.findViewById(id);
      if (seekBarEducation == null) {
        break missingId;
      }

      id = R.id.seekBar_salary;
      SeekBar seekBarSalary = rootView.findViewById(id);
      if (seekBarSalary == null) {
        break missingId;
      }

      id = R.id.switch_sex;
      Switch switchSex = rootView.findViewById(id);
      if (switchSex == null) {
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

      id = R.id.tv_nation;
      TextView tvNation = rootView.findViewById(id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.tv_nation_hint;
      TextView tvNationHint = rootView.findViewById(id);
      if (tvNationHint == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if rootView is not a LinearLayoutCompat,
      // even when all twenty-three views exist below it.
      return new ActivityPersonInputInforBinding((LinearLayoutCompat) rootView, agehint, birthday,
          birthdayhint, btnStepbaseinfor, etCar, etFamily, etHeight, etHouse, etWeight, etWork,
          llBirthday, seekBarEducation, seekBarSalary, switchSex, tvEducation, tvHeight, tvMarry,
          tvMarryHint, tvNation, tvNationHint, tvSalary, tvSex, tvWeight);
    }
    // Turns the numeric id into its full name, for example "com.valtavel.shunv:id/tv_weight", so
    // the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this, so it propagates out of bind and both inflate overloads to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

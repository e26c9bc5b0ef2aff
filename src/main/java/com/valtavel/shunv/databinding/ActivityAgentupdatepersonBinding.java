/*
 * Binds the activity_agentupdateperson layout to typed references. inflate loads the layout
 * without attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up
 * every required view by id in a fixed order. It either builds one instance holding them all or
 * throws an exception naming the first id it could not find. Callers then reach the views through
 * the public final fields and the root through getRoot, so an instance never exists with a null
 * view.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

/**
 * Holds one reference per required view of the layout; instances are immutable and come only from
 * bind, so each field is set once and is non-null for the life of the binding.
 */
public final class ActivityAgentupdatepersonBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayoutCompat because bind casts the root view to
   * that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is checked for null in bind before the constructor runs, so callers can use
   * them without null checks.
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
  public final EditText etIdName;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etRecommend;

  @NonNull
  public final EditText etRequest;

  @NonNull
  public final EditText etUserMobile;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etWork;

  @NonNull
  public final LinearLayout imageSelector;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBarEducation;

  @NonNull
  public final SeekBar seekBarSalary;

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
  public final TextView tvTipsNineimgs;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private so that the only way in is bind, which has already resolved and null-checked every
   * argument; arguments must follow the field order, since many share a type and a swapped pair
   * would still compile.
   */
  private ActivityAgentupdatepersonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView agehint, @NonNull TextView birthday, @NonNull TextView birthdayhint,
      @NonNull Button btnStepbaseinfor, @NonNull EditText etCar, @NonNull EditText etFamily,
      @NonNull EditText etHeight, @NonNull EditText etHouse, @NonNull EditText etIdName,
      @NonNull EditText etIntroduce, @NonNull EditText etRecommend, @NonNull EditText etRequest,
      @NonNull EditText etUserMobile, @NonNull EditText etWeight, @NonNull EditText etWork,
      @NonNull LinearLayout imageSelector, @NonNull LinearLayout llBirthday,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
      @NonNull SeekBar seekBarEducation, @NonNull SeekBar seekBarSalary, @NonNull Switch switchSex,
      @NonNull TextView tvEducation, @NonNull TextView tvHeight, @NonNull TextView tvMarry,
      @NonNull TextView tvMarryHint, @NonNull TextView tvNation, @NonNull TextView tvNationHint,
      @NonNull TextView tvSalary, @NonNull TextView tvSex, @NonNull TextView tvTipsNineimgs,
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
    this.etIdName = etIdName;
    this.etIntroduce = etIntroduce;
    this.etRecommend = etRecommend;
    this.etRequest = etRequest;
    this.etUserMobile = etUserMobile;
    this.etWeight = etWeight;
    this.etWork = etWork;
    this.imageSelector = imageSelector;
    this.llBirthday = llBirthday;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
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
    this.tvTipsNineimgs = tvTipsNineimgs;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the same LinearLayoutCompat passed to the constructor, narrowing the View type that
   * ViewBinding declares so callers get the concrete root type.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root element
   * of the layout; use the three-argument form when the root's layout parameters matter.
   */
  @NonNull
  public static ActivityAgentupdatepersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentupdatepersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, because with true LayoutInflater
    // would return the parent instead of the layout root, and bind would then cast and search the
    // wrong view; passing parent still lets the root's layout parameters be generated from it.
    View root = inflater.inflate(R.layout.activity_agentupdateperson, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the freshly inflated root, or throws if the layout lacks any
    // required id.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, since findViewById searches the view
   * itself and its descendants; where an id repeats, the first match findViewById returns is the
   * one bound.
   */
  @NonNull
  public static ActivityAgentupdatepersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: every successful lookup falls through to the next, and any miss jumps
    // straight past the return to the exception below, leaving the id of that miss in id.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported; for example, if both et_car and tv_weight are absent the message
      // names et_car.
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
      // Assigning to a typed local casts findViewById's generic result to Button, so a view with
      // this id but an unrelated class fails with ClassCastException rather than producing null.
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

      id = R.id.et_id_name;
      EditText etIdName = rootView.findViewById(id);
      if (etIdName == null) {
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

      id = R.id.et_user_mobile;
      EditText etUserMobile = rootView.findViewById(id);
      if (etUserMobile == null) {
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

      id = R.id.image_selector;
      LinearLayout imageSelector = rootView.findViewById(id);
      if (imageSelector == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_tips_nineimgs;
      TextView tvTipsNineimgs = rootView.findViewById(id);
      if (tvTipsNineimgs == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayoutCompat, for example when bind is called on a child of the layout.
      return new ActivityAgentupdatepersonBinding((LinearLayoutCompat) rootView, agehint, birthday,
          birthdayhint, btnStepbaseinfor, etCar, etFamily, etHeight, etHouse, etIdName, etIntroduce,
          etRecommend, etRequest, etUserMobile, etWeight, etWork, imageSelector, llBirthday,
          progressbar, recyclerView, seekBarEducation, seekBarSalary, switchSex, tvEducation,
          tvHeight, tvMarry, tvMarryHint, tvNation, tvNationHint, tvSalary, tvSex, tvTipsNineimgs,
          tvWeight);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a package:id/name
    // string, so a missing et_car is reported by a name ending in id/et_car.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the layout mismatch as a NullPointerException carrying that name, so the failure
    // points at the view id rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

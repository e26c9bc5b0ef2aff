/*
 * Holds typed references to the widgets of the activity_agentaddperson layout, so a screen can use
 * each one directly instead of searching the view tree each time. The inflate overloads build the
 * view tree from that layout, optionally add it to a parent, and then hand it to bind. bind looks
 * up every required child by id, in a fixed order, and builds the object only when all of them are
 * found. If any one is missing, bind throws instead of returning a partly filled binding.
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
 * Instances are created only through bind, so every field below is set once, is never null, and
 * points into the same view tree as rootView.
 */
public final class ActivityAgentaddpersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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
  public final TextView itemCityNameTv;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llSsx;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * The layout's list widget; it holds no adapter here, so whoever owns the binding must supply
   * one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two seek bars and the sex switch are plain widget references; any mapping from their
   * positions or state to values lives outside this class.
   */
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

  private ActivityAgentaddpersonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView agehint, @NonNull TextView birthday, @NonNull TextView birthdayhint,
      @NonNull Button btnStepbaseinfor, @NonNull EditText etCar, @NonNull EditText etFamily,
      @NonNull EditText etHeight, @NonNull EditText etHouse, @NonNull EditText etIdName,
      @NonNull EditText etIntroduce, @NonNull EditText etRecommend, @NonNull EditText etRequest,
      @NonNull EditText etUserMobile, @NonNull EditText etWeight, @NonNull EditText etWork,
      @NonNull LinearLayout imageSelector, @NonNull TextView itemCityNameTv,
      @NonNull LinearLayout llBirthday, @NonNull LinearLayout llSsx, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBarEducation,
      @NonNull SeekBar seekBarSalary, @NonNull Switch switchSex, @NonNull TextView tvEducation,
      @NonNull TextView tvHeight, @NonNull TextView tvMarry, @NonNull TextView tvMarryHint,
      @NonNull TextView tvNation, @NonNull TextView tvNationHint, @NonNull TextView tvSalary,
      @NonNull TextView tvSex, @NonNull TextView tvTipsNineimgs, @NonNull TextView tvWeight) {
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
    this.itemCityNameTv = itemCityNameTv;
    this.llBirthday = llBirthday;
    this.llSsx = llSsx;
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

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentaddpersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is left detached, and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentaddpersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which bind needs. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.activity_agentaddperson, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so views are resolved and checked the same way whether the
    // tree was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityAgentaddpersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every break leaves this block and skips the return, landing on the throw below with id still
    // holding the id that failed. Lookups run in field order, so only the first missing view is
    // reported. For example, if agehint is found but birthday is not, id is R.id.birthday when the
    // break runs.
    missingId: {
      id = R.id.agehint;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // local type, so a view with this id but a different class causes ClassCastException rather
      // than a null.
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
      // The only Button in the layout. Click handling is not set here; the binding only supplies
      // the reference.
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

      id = R.id.item_city_name_tv;
      TextView itemCityNameTv = rootView.findViewById(id);
      if (itemCityNameTv == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_ssx;
      LinearLayout llSsx = rootView.findViewById(id);
      if (llSsx == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This id is recycler_view, while the list binding for agents uses recyclerView. The two
      // layouts name their lists differently, and each binding must use its own layout's id.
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

      // This line is reached only if all lookups above returned non-null. The cast is the point
      // where a root that is not a LinearLayoutCompat fails.
      return new ActivityAgentaddpersonBinding((LinearLayoutCompat) rootView, agehint, birthday,
          birthdayhint, btnStepbaseinfor, etCar, etFamily, etHeight, etHouse, etIdName,
          etIntroduce, etRecommend, etRequest, etUserMobile, etWeight, etWork, imageSelector,
          itemCityNameTv, llBirthday, llSsx, progressbar, recyclerView, seekBarEducation,
          seekBarSalary, switchSex, tvEducation, tvHeight, tvMarry, tvMarryHint, tvNation,
          tvNationHint, tvSalary, tvSex, tvTipsNineimgs, tvWeight);
    }
    // getResourceName turns the integer id into its full resource name, so the message can name
    // the view. If the id had no resource entry, this call would throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

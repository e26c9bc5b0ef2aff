/*
 * Binds the views of the minefragment layout to typed fields so callers reach them without
 * repeated lookups. Either inflate method inflates R.layout.minefragment and passes the new root
 * to bind, or a caller holding an already inflated tree calls bind directly. bind looks up 44 ids
 * in a fixed order and builds the object only once every one is found; otherwise it throws, naming
 * the first id that was absent. The root and view references of the resulting instance are final
 * and set once by the private constructor.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class is final
 * and its constructor private, so instances come only from bind.
 */
public final class MinefragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is the view bound from the id whose snake-case name matches it, for
   * example idHeadiconLevel from R.id.id_headicon_level and rlMyFans from R.id.rl_my_fans. bind
   * constructs the object only after all of them are found, so none is null.
   */
  @NonNull
  public final ImageView idHeadiconLevel;

  @NonNull
  public final ImageView idHeadimg;

  @NonNull
  public final ImageView idKaquan;

  @NonNull
  public final ImageView idMoneyBag;

  @NonNull
  public final TextView idMyAttentiontips;

  @NonNull
  public final ImageView idMyFabu;

  @NonNull
  public final TextView idMyFanstips;

  @NonNull
  public final ImageView idMyShouchang;

  @NonNull
  public final CardView imgItemCard;

  @NonNull
  public final ImageView ivMySeeperson;

  @NonNull
  public final ImageView ivQishou;

  @NonNull
  public final ImageView ivYearFee;

  @NonNull
  public final LinearLayout llnickname;

  @NonNull
  public final ImageView myHeadimg;

  @NonNull
  public final RelativeLayout myProxy;

  @NonNull
  public final TextView myRegtime;

  @NonNull
  public final TextView myZone;

  @NonNull
  public final TextView myicon;

  @NonNull
  public final RelativeLayout rbFavrite;

  @NonNull
  public final RelativeLayout rlAllowenter;

  @NonNull
  public final RelativeLayout rlCitypartner;

  @NonNull
  public final RelativeLayout rlIsee;

  @NonNull
  public final RelativeLayout rlMyFans;

  @NonNull
  public final RelativeLayout rlMyagent;

  @NonNull
  public final RelativeLayout rlMyfaadv;

  @NonNull
  public final RelativeLayout rlMyinvite;

  @NonNull
  public final RelativeLayout rlMylove;

  @NonNull
  public final RelativeLayout rlMyperson;

  @NonNull
  public final RelativeLayout rlMyseeperson;

  @NonNull
  public final RelativeLayout rlRedlinewoman;

  @NonNull
  public final RelativeLayout rlSeeme;

  @NonNull
  public final RelativeLayout rlYearfee;

  @NonNull
  public final RelativeLayout rlheadimg;

  @NonNull
  public final TextView tvIsee;

  @NonNull
  public final TextView tvMyPullnewtips;

  @NonNull
  public final TextView tvNicknameupdate;

  @NonNull
  public final TextView tvSeeme;

  @NonNull
  public final TextView updateapp;

  @NonNull
  public final TextView userDelete;

  @NonNull
  public final TextView userExit;

  @NonNull
  public final RelativeLayout useragreement;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView usernameReg;

  @NonNull
  public final RelativeLayout userservice;

  /**
   * Private and called only from bind, which passes views already checked against null. The
   * parameter order must match the argument list at the end of bind: many parameters share a type,
   * so a swapped pair would still compile but bind the wrong views.
   */
  private MinefragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView idHeadiconLevel,
      @NonNull ImageView idHeadimg, @NonNull ImageView idKaquan, @NonNull ImageView idMoneyBag,
      @NonNull TextView idMyAttentiontips, @NonNull ImageView idMyFabu,
      @NonNull TextView idMyFanstips, @NonNull ImageView idMyShouchang,
      @NonNull CardView imgItemCard, @NonNull ImageView ivMySeeperson, @NonNull ImageView ivQishou,
      @NonNull ImageView ivYearFee, @NonNull LinearLayout llnickname, @NonNull ImageView myHeadimg,
      @NonNull RelativeLayout myProxy, @NonNull TextView myRegtime, @NonNull TextView myZone,
      @NonNull TextView myicon, @NonNull RelativeLayout rbFavrite,
      @NonNull RelativeLayout rlAllowenter, @NonNull RelativeLayout rlCitypartner,
      @NonNull RelativeLayout rlIsee, @NonNull RelativeLayout rlMyFans,
      @NonNull RelativeLayout rlMyagent, @NonNull RelativeLayout rlMyfaadv,
      @NonNull RelativeLayout rlMyinvite, @NonNull RelativeLayout rlMylove,
      @NonNull RelativeLayout rlMyperson, @NonNull RelativeLayout rlMyseeperson,
      @NonNull RelativeLayout rlRedlinewoman, @NonNull RelativeLayout rlSeeme,
      @NonNull RelativeLayout rlYearfee, @NonNull RelativeLayout rlheadimg,
      @NonNull TextView tvIsee, @NonNull TextView tvMyPullnewtips,
      @NonNull TextView tvNicknameupdate, @NonNull TextView tvSeeme, @NonNull TextView updateapp,
      @NonNull TextView userDelete, @NonNull TextView userExit,
      @NonNull RelativeLayout useragreement, @NonNull TextView username,
      @NonNull TextView usernameReg, @NonNull RelativeLayout userservice) {
    // Plain reference assignments: the fields point at the live views in the tree, so anything set
    // through them shows up in the rendered layout.
    this.rootView = rootView;
    this.idHeadiconLevel = idHeadiconLevel;
    this.idHeadimg = idHeadimg;
    this.idKaquan = idKaquan;
    this.idMoneyBag = idMoneyBag;
    this.idMyAttentiontips = idMyAttentiontips;
    this.idMyFabu = idMyFabu;
    this.idMyFanstips = idMyFanstips;
    this.idMyShouchang = idMyShouchang;
    this.imgItemCard = imgItemCard;
    this.ivMySeeperson = ivMySeeperson;
    this.ivQishou = ivQishou;
    this.ivYearFee = ivYearFee;
    this.llnickname = llnickname;
    this.myHeadimg = myHeadimg;
    this.myProxy = myProxy;
    this.myRegtime = myRegtime;
    this.myZone = myZone;
    this.myicon = myicon;
    this.rbFavrite = rbFavrite;
    this.rlAllowenter = rlAllowenter;
    this.rlCitypartner = rlCitypartner;
    this.rlIsee = rlIsee;
    this.rlMyFans = rlMyFans;
    this.rlMyagent = rlMyagent;
    this.rlMyfaadv = rlMyfaadv;
    this.rlMyinvite = rlMyinvite;
    this.rlMylove = rlMylove;
    this.rlMyperson = rlMyperson;
    this.rlMyseeperson = rlMyseeperson;
    this.rlRedlinewoman = rlRedlinewoman;
    this.rlSeeme = rlSeeme;
    this.rlYearfee = rlYearfee;
    this.rlheadimg = rlheadimg;
    this.tvIsee = tvIsee;
    this.tvMyPullnewtips = tvMyPullnewtips;
    this.tvNicknameupdate = tvNicknameupdate;
    this.tvSeeme = tvSeeme;
    this.updateapp = updateapp;
    this.userDelete = userDelete;
    this.userExit = userExit;
    this.useragreement = useragreement;
    this.username = username;
    this.usernameReg = usernameReg;
    this.userservice = userservice;
  }

  /**
   * Returns the same ScrollView on every call; this is the view a host adds to its hierarchy or
   * uses as its content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to resolve against
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static MinefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the parent generate layout params for
    // the root and keeps the return value the inflated root itself; with true, LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.minefragment, parent, false);
    // Attaching is done by hand after inflation by calling addView on parent, so attachToParent
    // true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in the same order as the fields and stops at the
   * first null result. Example: if both R.id.tv_isee and R.id.user_exit are absent, only tv_isee
   * is reported, because it is checked earlier. rootView itself must be the ScrollView root of
   * this layout.
   */
  @NonNull
  public static MinefragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error code
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.id_headicon_level;
      // findViewById is generic, so this assignment casts the match to ImageView; a view of
      // another type under this id throws ClassCastException here instead of being reported as
      // missing.
      ImageView idHeadiconLevel = rootView.findViewById(id);
      if (idHeadiconLevel == null) {
        break missingId;
      }

      id = R.id.id_headimg;
      // findViewById searches rootView and its descendants and returns the first match it reaches,
      // so if the tree holds the same id twice, only that first view is bound.
      ImageView idHeadimg = rootView.findViewById(id);
      if (idHeadimg == null) {
        break missingId;
      }

      id = R.id.id_kaquan;
      ImageView idKaquan = rootView.findViewById(id);
      if (idKaquan == null) {
        break missingId;
      }

      id = R.id.id_money_bag;
      ImageView idMoneyBag = rootView.findViewById(id);
      if (idMoneyBag == null) {
        break missingId;
      }

      id = R.id.id_my_attentiontips;
      TextView idMyAttentiontips = rootView.findViewById(id);
      if (idMyAttentiontips == null) {
        break missingId;
      }

      id = R.id.id_my_fabu;
      ImageView idMyFabu = rootView.findViewById(id);
      if (idMyFabu == null) {
        break missingId;
      }

      id = R.id.id_my_fanstips;
      TextView idMyFanstips = rootView.findViewById(id);
      if (idMyFanstips == null) {
        break missingId;
      }

      id = R.id.id_my_shouchang;
      ImageView idMyShouchang = rootView.findViewById(id);
      if (idMyShouchang == null) {
        break missingId;
      }

      // CardView is the androidx class, so the layout must use that class or a subclass under
      // img_item_card for the typed lookup to succeed.
      id = R.id.img_item_card;
      CardView imgItemCard = rootView.findViewById(id);
      if (imgItemCard == null) {
        break missingId;
      }

      id = R.id.iv_my_seeperson;
      ImageView ivMySeeperson = rootView.findViewById(id);
      if (ivMySeeperson == null) {
        break missingId;
      }

      id = R.id.iv_qishou;
      ImageView ivQishou = rootView.findViewById(id);
      if (ivQishou == null) {
        break missingId;
      }

      id = R.id.iv_year_fee;
      ImageView ivYearFee = rootView.findViewById(id);
      if (ivYearFee == null) {
        break missingId;
      }

      id = R.id.llnickname;
      LinearLayout llnickname = rootView.findViewById(id);
      if (llnickname == null) {
        break missingId;
      }

      id = R.id.my_headimg;
      ImageView myHeadimg = rootView.findViewById(id);
      if (myHeadimg == null) {
        break missingId;
      }

      id = R.id.my_proxy;
      RelativeLayout myProxy = rootView.findViewById(id);
      if (myProxy == null) {
        break missingId;
      }

      id = R.id.my_regtime;
      TextView myRegtime = rootView.findViewById(id);
      if (myRegtime == null) {
        break missingId;
      }

      id = R.id.my_zone;
      TextView myZone = rootView.findViewById(id);
      if (myZone == null) {
        break missingId;
      }

      id = R.id.myicon;
      TextView myicon = rootView.findViewById(id);
      if (myicon == null) {
        break missingId;
      }

      id = R.id.rb_favrite;
      RelativeLayout rbFavrite = rootView.findViewById(id);
      if (rbFavrite == null) {
        break missingId;
      }

      id = R.id.rl_allowenter;
      RelativeLayout rlAllowenter = rootView.findViewById(id);
      if (rlAllowenter == null) {
        break missingId;
      }

      id = R.id.rl_citypartner;
      RelativeLayout rlCitypartner = rootView.findViewById(id);
      if (rlCitypartner == null) {
        break missingId;
      }

      id = R.id.rl_isee;
      RelativeLayout rlIsee = rootView.findViewById(id);
      if (rlIsee == null) {
        break missingId;
      }

      id = R.id.rl_my_fans;
      RelativeLayout rlMyFans = rootView.findViewById(id);
      if (rlMyFans == null) {
        break missingId;
      }

      id = R.id.rl_myagent;
      RelativeLayout rlMyagent = rootView.findViewById(id);
      if (rlMyagent == null) {
        break missingId;
      }

      id = R.id.rl_myfaadv;
      RelativeLayout rlMyfaadv = rootView.findViewById(id);
      if (rlMyfaadv == null) {
        break missingId;
      }

      id = R.id.rl_myinvite;
      RelativeLayout rlMyinvite = rootView.findViewById(id);
      if (rlMyinvite == null) {
        break missingId;
      }

      id = R.id.rl_mylove;
      RelativeLayout rlMylove = rootView.findViewById(id);
      if (rlMylove == null) {
        break missingId;
      }

      id = R.id.rl_myperson;
      RelativeLayout rlMyperson = rootView.findViewById(id);
      if (rlMyperson == null) {
        break missingId;
      }

      id = R.id.rl_myseeperson;
      RelativeLayout rlMyseeperson = rootView.findViewById(id);
      if (rlMyseeperson == null) {
        break missingId;
      }

      id = R.id.rl_redlinewoman;
      RelativeLayout rlRedlinewoman = rootView.findViewById(id);
      if (rlRedlinewoman == null) {
        break missingId;
      }

      id = R.id.rl_seeme;
      RelativeLayout rlSeeme = rootView.findViewById(id);
      if (rlSeeme == null) {
        break missingId;
      }

      id = R.id.rl_yearfee;
      RelativeLayout rlYearfee = rootView.findViewById(id);
      if (rlYearfee == null) {
        break missingId;
      }

      id = R.id.rlheadimg;
      RelativeLayout rlheadimg = rootView.findViewById(id);
      if (rlheadimg == null) {
        break missingId;
      }

      id = R.id.tv_isee;
      TextView tvIsee = rootView.findViewById(id);
      if (tvIsee == null) {
        break missingId;
      }

      id = R.id.tv_my_pullnewtips;
      TextView tvMyPullnewtips = rootView.findViewById(id);
      if (tvMyPullnewtips == null) {
        break missingId;
      }

      id = R.id.tv_nicknameupdate;
      TextView tvNicknameupdate = rootView.findViewById(id);
      if (tvNicknameupdate == null) {
        break missingId;
      }

      id = R.id.tv_seeme;
      TextView tvSeeme = rootView.findViewById(id);
      if (tvSeeme == null) {
        break missingId;
      }

      id = R.id.updateapp;
      TextView updateapp = rootView.findViewById(id);
      if (updateapp == null) {
        break missingId;
      }

      id = R.id.user_delete;
      TextView userDelete = rootView.findViewById(id);
      if (userDelete == null) {
        break missingId;
      }

      id = R.id.user_exit;
      TextView userExit = rootView.findViewById(id);
      if (userExit == null) {
        break missingId;
      }

      id = R.id.useragreement;
      RelativeLayout useragreement = rootView.findViewById(id);
      if (useragreement == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_reg;
      TextView usernameReg = rootView.findViewById(id);
      if (usernameReg == null) {
        break missingId;
      }

      id = R.id.userservice;
      RelativeLayout userservice = rootView.findViewById(id);
      if (userservice == null) {
        break missingId;
      }

      // Reached only when all 44 lookups succeeded. The cast requires the root to be a ScrollView;
      // binding a subtree or another layout's root that happens to carry the same ids would throw
      // ClassCastException here.
      return new MinefragmentBinding((ScrollView) rootView, idHeadiconLevel, idHeadimg, idKaquan,
          idMoneyBag, idMyAttentiontips, idMyFabu, idMyFanstips, idMyShouchang, imgItemCard,
          ivMySeeperson, ivQishou, ivYearFee, llnickname, myHeadimg, myProxy, myRegtime, myZone,
          myicon, rbFavrite, rlAllowenter, rlCitypartner, rlIsee, rlMyFans, rlMyagent, rlMyfaadv,
          rlMyinvite, rlMylove, rlMyperson, rlMyseeperson, rlRedlinewoman, rlSeeme, rlYearfee,
          rlheadimg, tvIsee, tvMyPullnewtips, tvNicknameupdate, tvSeeme, updateapp, userDelete,
          userExit, useragreement, username, usernameReg, userservice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so the message ends, for example, in id/tv_isee.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate methods always
    // get a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

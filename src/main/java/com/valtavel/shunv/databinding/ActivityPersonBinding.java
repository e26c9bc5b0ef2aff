/*
 * Binds the views of the activity_person layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate the layout, which hands the new root to bind, or call
 * bind directly on a view already inflated from that layout. bind finds every required id under
 * the root in a fixed order and builds the nested title-bar binding from the page_title view. It
 * then calls the private constructor, so an instance exists only when all views were found. The
 * first absent id ends the lookup with a NullPointerException naming that id, and the root itself
 * must be a RelativeLayout or the final cast fails.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;
import com.youth.banner.Banner;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same view objects for its lifetime; inflating again produces a new binding rather than updating
 * this one.
 */
public final class ActivityPersonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast to RelativeLayout is what guarantees
   * this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view bind found under the id with the matching snake_case
   * name, for example btnSendMsg under btn_send_msg; none is null once bind has returned.
   */
  @NonNull
  public final TextView addpersonlog;

  @NonNull
  public final ImageView agentPhone;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnSendMsg;

  @NonNull
  public final TextView filterperson;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llAddpersonlog;

  @NonNull
  public final LinearLayout llAddpersontask;

  @NonNull
  public final LinearLayout llAgent;

  @NonNull
  public final LinearLayout llZhuanfa;

  @NonNull
  public final LinearLayout llZhuanfaFriends;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final RecyclerView logRecyclerview;

  @NonNull
  public final TextView matchperson;

  @NonNull
  public final ImageView nopicture;

  /**
   * Holds a nested binding rather than a view: bind looks up page_title as a plain View and passes
   * it to TitlebarPlainThreetextBinding.bind, so the title bar's own views are reached through
   * this object.
   */
  @NonNull
  public final TitlebarPlainThreetextBinding pageTitle;

  @NonNull
  public final ImageView personicon;

  @NonNull
  public final NestedScrollView personscrollview;

  @NonNull
  public final TextView tvAddcanceltaskbtn;

  @NonNull
  public final TextView tvAgentaddress;

  @NonNull
  public final TextView tvAgenttitle;

  /**
   * A LinearLayout, not a TextView; the field type follows the view found under tv_bottomView, so
   * changing that element in the layout means changing this type and bind's local together.
   */
  @NonNull
  public final LinearLayout tvBottomView;

  @NonNull
  public final TextView tvFavoriteBtn;

  @NonNull
  public final TextView tvInforLogintime;

  @NonNull
  public final TextView tvIsAgent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPersonLocation;

  @NonNull
  public final TextView tvPersoninfor;

  @NonNull
  public final TextView tvPersonintroandquire;

  @NonNull
  public final TextView tvPersonname;

  @NonNull
  public final TextView tvZhongjietuijian;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView vipicon;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * arguments arrive in field order.
   */
  private ActivityPersonBinding(@NonNull RelativeLayout rootView, @NonNull TextView addpersonlog,
      @NonNull ImageView agentPhone, @NonNull Banner banner, @NonNull Button btnSendMsg,
      @NonNull TextView filterperson, @NonNull ImageView ivLike,
      @NonNull LinearLayout llAddpersonlog, @NonNull LinearLayout llAddpersontask,
      @NonNull LinearLayout llAgent, @NonNull LinearLayout llZhuanfa,
      @NonNull LinearLayout llZhuanfaFriends, @NonNull LinearLayout location,
      @NonNull RecyclerView logRecyclerview, @NonNull TextView matchperson,
      @NonNull ImageView nopicture, @NonNull TitlebarPlainThreetextBinding pageTitle,
      @NonNull ImageView personicon, @NonNull NestedScrollView personscrollview,
      @NonNull TextView tvAddcanceltaskbtn, @NonNull TextView tvAgentaddress,
      @NonNull TextView tvAgenttitle, @NonNull LinearLayout tvBottomView,
      @NonNull TextView tvFavoriteBtn, @NonNull TextView tvInforLogintime,
      @NonNull TextView tvIsAgent, @NonNull TextView tvNickname,
      @NonNull TextView tvPersonLocation, @NonNull TextView tvPersoninfor,
      @NonNull TextView tvPersonintroandquire, @NonNull TextView tvPersonname,
      @NonNull TextView tvZhongjietuijian, @NonNull ImageView userAvatar,
      @NonNull ImageView vipicon) {
    this.rootView = rootView;
    this.addpersonlog = addpersonlog;
    this.agentPhone = agentPhone;
    this.banner = banner;
    this.btnSendMsg = btnSendMsg;
    this.filterperson = filterperson;
    this.ivLike = ivLike;
    this.llAddpersonlog = llAddpersonlog;
    this.llAddpersontask = llAddpersontask;
    this.llAgent = llAgent;
    this.llZhuanfa = llZhuanfa;
    this.llZhuanfaFriends = llZhuanfaFriends;
    this.location = location;
    this.logRecyclerview = logRecyclerview;
    this.matchperson = matchperson;
    this.nopicture = nopicture;
    this.pageTitle = pageTitle;
    this.personicon = personicon;
    this.personscrollview = personscrollview;
    this.tvAddcanceltaskbtn = tvAddcanceltaskbtn;
    this.tvAgentaddress = tvAgentaddress;
    this.tvAgenttitle = tvAgenttitle;
    this.tvBottomView = tvBottomView;
    this.tvFavoriteBtn = tvFavoriteBtn;
    this.tvInforLogintime = tvInforLogintime;
    this.tvIsAgent = tvIsAgent;
    this.tvNickname = tvNickname;
    this.tvPersonLocation = tvPersonLocation;
    this.tvPersoninfor = tvPersoninfor;
    this.tvPersonintroandquire = tvPersonintroandquire;
    this.tvPersonname = tvPersonname;
    this.tvZhongjietuijian = tvZhongjietuijian;
    this.userAvatar = userAvatar;
    this.vipicon = vipicon;
  }

  /**
   * Returns the instance the constructor received; the RelativeLayout return type narrows
   * ViewBinding's View, so callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to become LayoutParams until
   * the caller adds the root somewhere, for example as an activity's content view.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given false even when attaching, because inflate with attach true would return
   * parent instead of the new root. parent still supplies the root's LayoutParams, and the root is
   * then added by hand. attachToParent true with a null parent fails on addView.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the root has already been added to parent
    // when the exception leaves.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids, since findViewById searches rootView and its
   * descendants. Where an id appears more than once, the first match found is used.
   */
  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // The order of these blocks decides which id is reported: with tv_nickname and vipicon both
      // absent, the message names tv_nickname.
      id = R.id.addpersonlog;
      TextView addpersonlog = rootView.findViewById(id);
      if (addpersonlog == null) {
        break missingId;
      }

      id = R.id.agent_phone;
      ImageView agentPhone = rootView.findViewById(id);
      if (agentPhone == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_send_msg;
      Button btnSendMsg = rootView.findViewById(id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.filterperson;
      TextView filterperson = rootView.findViewById(id);
      if (filterperson == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_addpersonlog;
      LinearLayout llAddpersonlog = rootView.findViewById(id);
      if (llAddpersonlog == null) {
        break missingId;
      }

      id = R.id.ll_addpersontask;
      LinearLayout llAddpersontask = rootView.findViewById(id);
      if (llAddpersontask == null) {
        break missingId;
      }

      id = R.id.ll_agent;
      LinearLayout llAgent = rootView.findViewById(id);
      if (llAgent == null) {
        break missingId;
      }

      id = R.id.ll_zhuanfa;
      LinearLayout llZhuanfa = rootView.findViewById(id);
      if (llZhuanfa == null) {
        break missingId;
      }

      id = R.id.ll_zhuanfa_friends;
      LinearLayout llZhuanfaFriends = rootView.findViewById(id);
      if (llZhuanfaFriends == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.log_recyclerview;
      RecyclerView logRecyclerview = rootView.findViewById(id);
      if (logRecyclerview == null) {
        break missingId;
      }

      id = R.id.matchperson;
      TextView matchperson = rootView.findViewById(id);
      if (matchperson == null) {
        break missingId;
      }

      id = R.id.nopicture;
      ImageView nopicture = rootView.findViewById(id);
      if (nopicture == null) {
        break missingId;
      }

      id = R.id.page_title;
      // Looked up as a plain View; the nested binding is built only after the null check, so it is
      // never handed null.
      View pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // later ids such as personicon are checked.
      TitlebarPlainThreetextBinding binding_pageTitle = TitlebarPlainThreetextBinding.bind(pageTitle);

      id = R.id.personicon;
      ImageView personicon = rootView.findViewById(id);
      if (personicon == null) {
        break missingId;
      }

      id = R.id.personscrollview;
      NestedScrollView personscrollview = rootView.findViewById(id);
      if (personscrollview == null) {
        break missingId;
      }

      id = R.id.tv_addcanceltaskbtn;
      TextView tvAddcanceltaskbtn = rootView.findViewById(id);
      if (tvAddcanceltaskbtn == null) {
        break missingId;
      }

      id = R.id.tv_agentaddress;
      TextView tvAgentaddress = rootView.findViewById(id);
      if (tvAgentaddress == null) {
        break missingId;
      }

      id = R.id.tv_agenttitle;
      TextView tvAgenttitle = rootView.findViewById(id);
      if (tvAgenttitle == null) {
        break missingId;
      }

      id = R.id.tv_bottomView;
      LinearLayout tvBottomView = rootView.findViewById(id);
      if (tvBottomView == null) {
        break missingId;
      }

      id = R.id.tv_favorite_btn;
      TextView tvFavoriteBtn = rootView.findViewById(id);
      if (tvFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.tv_infor_logintime;
      TextView tvInforLogintime = rootView.findViewById(id);
      if (tvInforLogintime == null) {
        break missingId;
      }

      id = R.id.tv_isAgent;
      TextView tvIsAgent = rootView.findViewById(id);
      if (tvIsAgent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_person_location;
      TextView tvPersonLocation = rootView.findViewById(id);
      if (tvPersonLocation == null) {
        break missingId;
      }

      id = R.id.tv_personinfor;
      TextView tvPersoninfor = rootView.findViewById(id);
      if (tvPersoninfor == null) {
        break missingId;
      }

      id = R.id.tv_personintroandquire;
      TextView tvPersonintroandquire = rootView.findViewById(id);
      if (tvPersonintroandquire == null) {
        break missingId;
      }

      id = R.id.tv_personname;
      TextView tvPersonname = rootView.findViewById(id);
      if (tvPersonname == null) {
        break missingId;
      }

      id = R.id.tv_zhongjietuijian;
      TextView tvZhongjietuijian = rootView.findViewById(id);
      if (tvZhongjietuijian == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.vipicon;
      ImageView vipicon = rootView.findViewById(id);
      if (vipicon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityPersonBinding((RelativeLayout) rootView, addpersonlog, agentPhone, banner,
          btnSendMsg, filterperson, ivLike, llAddpersonlog, llAddpersontask, llAgent, llZhuanfa,
          llZhuanfaFriends, location, logRecyclerview, matchperson, nopicture, binding_pageTitle,
          personicon, personscrollview, tvAddcanceltaskbtn, tvAgentaddress, tvAgenttitle,
          tvBottomView, tvFavoriteBtn, tvInforLogintime, tvIsAgent, tvNickname, tvPersonLocation,
          tvPersoninfor, tvPersonintroandquire, tvPersonname, tvZhongjietuijian, userAvatar,
          vipicon);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.valtavel.shunv:id/vipicon" when vipicon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates out of bind and out of both inflate
    // overloads, carrying the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

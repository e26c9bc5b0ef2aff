/*
 * Gives typed access to the many views of the activity_person_admin_allow layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind. bind looks up thirty
 * required children by ID in a fixed order, wraps the page_title child in a nested
 * TitlebarPlainThreetextBinding, and hands all of them to the private constructor. If any lookup
 * returns null, bind stops there and throws with the missing resource name, so a returned holder
 * never has an empty field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;
import com.youth.banner.Banner;

public final class ActivityPersonAdminAllowBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addpersonlog;

  @NonNull
  public final ImageView agentPhone;

  @NonNull
  public final TextView allowperson;

  /**
   * Banner comes from the com.youth.banner library; the binding only holds the reference and sets
   * nothing on it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnSendMsg;

  @NonNull
  public final TextView deleteperson;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llAddpersonlog;

  @NonNull
  public final LinearLayout llAgent;

  @NonNull
  public final LinearLayout llZhuanfa;

  @NonNull
  public final LinearLayout llZhuanfaFriends;

  /**
   * Typed as LinearLayout; the layout element with ID location must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout location;

  @NonNull
  public final RecyclerView logRecyclerview;

  @NonNull
  public final ImageView nopicture;

  /**
   * Nested binding over the page_title view, giving access to the title bar's own children.
   */
  @NonNull
  public final TitlebarPlainThreetextBinding pageTitle;

  @NonNull
  public final ImageView personicon;

  @NonNull
  public final TextView tvAgentaddress;

  @NonNull
  public final TextView tvAgenttitle;

  /**
   * A LinearLayout even though the field name starts with tv; the type follows the layout element,
   * not the name.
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

  /**
   * videoPlayKey and the other ImageViews are plain references; no image or listener is set here.
   */
  @NonNull
  public final ImageView videoPlayKey;

  /**
   * The parameter order here must match the argument order in bind; several neighbours share a
   * type, so swapping two TextViews would still compile but bind each field to the other's view.
   */
  private ActivityPersonAdminAllowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addpersonlog, @NonNull ImageView agentPhone, @NonNull TextView allowperson,
      @NonNull Banner banner, @NonNull Button btnSendMsg, @NonNull TextView deleteperson,
      @NonNull ImageView ivLike, @NonNull LinearLayout llAddpersonlog,
      @NonNull LinearLayout llAgent, @NonNull LinearLayout llZhuanfa,
      @NonNull LinearLayout llZhuanfaFriends, @NonNull LinearLayout location,
      @NonNull RecyclerView logRecyclerview, @NonNull ImageView nopicture,
      @NonNull TitlebarPlainThreetextBinding pageTitle, @NonNull ImageView personicon,
      @NonNull TextView tvAgentaddress, @NonNull TextView tvAgenttitle,
      @NonNull LinearLayout tvBottomView, @NonNull TextView tvFavoriteBtn,
      @NonNull TextView tvInforLogintime, @NonNull TextView tvIsAgent, @NonNull TextView tvNickname,
      @NonNull TextView tvPersonLocation, @NonNull TextView tvPersoninfor,
      @NonNull TextView tvPersonintroandquire, @NonNull TextView tvPersonname,
      @NonNull TextView tvZhongjietuijian, @NonNull ImageView userAvatar,
      @NonNull ImageView videoPlayKey) {
    this.rootView = rootView;
    this.addpersonlog = addpersonlog;
    this.agentPhone = agentPhone;
    this.allowperson = allowperson;
    this.banner = banner;
    this.btnSendMsg = btnSendMsg;
    this.deleteperson = deleteperson;
    this.ivLike = ivLike;
    this.llAddpersonlog = llAddpersonlog;
    this.llAgent = llAgent;
    this.llZhuanfa = llZhuanfa;
    this.llZhuanfaFriends = llZhuanfaFriends;
    this.location = location;
    this.logRecyclerview = logRecyclerview;
    this.nopicture = nopicture;
    this.pageTitle = pageTitle;
    this.personicon = personicon;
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
    this.videoPlayKey = videoPlayKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonAdminAllowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent the root's XML layout parameters are not resolved, and
    // the caller must add the root to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonAdminAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent; attaching
    // is done by the addView below when requested.
    View root = inflater.inflate(R.layout.activity_person_admin_allow, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonAdminAllowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw after it, skipping the constructor
    // call; id always holds the ID of the lookup that was running.
    missingId: {
      // Lookups run in alphabetical order of ID, so if both banner and nopicture are missing, only
      // banner is reported.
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

      id = R.id.allowperson;
      TextView allowperson = rootView.findViewById(id);
      if (allowperson == null) {
        break missingId;
      }

      id = R.id.banner;
      // findViewById infers its return type from the variable, so an element of a different class
      // fails with ClassCastException at this assignment instead of returning null.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_send_msg;
      Button btnSendMsg = rootView.findViewById(id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.deleteperson;
      TextView deleteperson = rootView.findViewById(id);
      if (deleteperson == null) {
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

      // log_recyclerview is returned without an adapter or layout manager; those must be set by
      // the code that uses the binding.
      id = R.id.log_recyclerview;
      RecyclerView logRecyclerview = rootView.findViewById(id);
      if (logRecyclerview == null) {
        break missingId;
      }

      id = R.id.nopicture;
      ImageView nopicture = rootView.findViewById(id);
      if (nopicture == null) {
        break missingId;
      }

      id = R.id.page_title;
      // Found as a plain View because it is handed to TitlebarPlainThreetextBinding.bind, which
      // does its own child lookups and may throw its own missing-view error before the later IDs
      // here are checked.
      View pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }
      TitlebarPlainThreetextBinding binding_pageTitle = TitlebarPlainThreetextBinding.bind(pageTitle);

      id = R.id.personicon;
      ImageView personicon = rootView.findViewById(id);
      if (personicon == null) {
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

      id = R.id.video_play_key;
      // The last lookup; reaching the constructor means all thirty views, counting the title bar,
      // were found.
      ImageView videoPlayKey = rootView.findViewById(id);
      if (videoPlayKey == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; binding_pageTitle goes in the
      // pageTitle slot, not the raw View found above.
      return new ActivityPersonAdminAllowBinding((RelativeLayout) rootView, addpersonlog,
          agentPhone, allowperson, banner, btnSendMsg, deleteperson, ivLike, llAddpersonlog,
          llAgent, llZhuanfa, llZhuanfaFriends, location, logRecyclerview, nopicture,
          binding_pageTitle, personicon, tvAgentaddress, tvAgenttitle, tvBottomView, tvFavoriteBtn,
          tvInforLogintime, tvIsAgent, tvNickname, tvPersonLocation, tvPersoninfor,
          tvPersonintroandquire, tvPersonname, tvZhongjietuijian, userAvatar, videoPlayKey);
    }
    // Converts the int ID left from the failed lookup into its full resource name; for instance, a
    // layout without iv_like stops at the seventh lookup and reports the name of R.id.iv_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

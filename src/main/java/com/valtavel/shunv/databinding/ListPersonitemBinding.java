/*
 * Wraps the list_personitem layout so callers reach its nineteen named child views through typed
 * final fields instead of repeated lookups. Both inflate overloads funnel into bind. bind resolves
 * every required id under the root, and only when all are found does the private constructor run,
 * so a returned instance never holds a null field. A layout lacking any listed id makes bind throw
 * rather than return, and the root must be a ConstraintLayout because bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ListPersonitemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agentPhone;

  @NonNull
  public final CardView imgItemCard;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPersonfirst;

  @NonNull
  public final LinearLayout llAgent;

  @NonNull
  public final LinearLayout llPersonbar;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final ImageView personicon;

  @NonNull
  public final TextView tvAgentaddress;

  @NonNull
  public final TextView tvAgenttitle;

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
  public final TextView tvPersonname;

  @NonNull
  public final TextView tvZhongjietuijian;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Private, so bind is the only way in; it passes the views in field order after rejecting nulls,
   * so nothing is checked again here.
   */
  private ListPersonitemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agentPhone,
      @NonNull CardView imgItemCard, @NonNull ImageView ivLike, @NonNull ImageView ivPersonfirst,
      @NonNull LinearLayout llAgent, @NonNull LinearLayout llPersonbar,
      @NonNull LinearLayout location, @NonNull ImageView personicon, @NonNull TextView tvAgentaddress,
      @NonNull TextView tvAgenttitle, @NonNull TextView tvFavoriteBtn,
      @NonNull TextView tvInforLogintime, @NonNull TextView tvIsAgent,
      @NonNull TextView tvNickname, @NonNull TextView tvPersonLocation,
      @NonNull TextView tvPersoninfor, @NonNull TextView tvPersonname,
      @NonNull TextView tvZhongjietuijian, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.agentPhone = agentPhone;
    this.imgItemCard = imgItemCard;
    this.ivLike = ivLike;
    this.ivPersonfirst = ivPersonfirst;
    this.llAgent = llAgent;
    this.llPersonbar = llPersonbar;
    this.location = location;
    this.personicon = personicon;
    this.tvAgentaddress = tvAgentaddress;
    this.tvAgenttitle = tvAgenttitle;
    this.tvFavoriteBtn = tvFavoriteBtn;
    this.tvInforLogintime = tvInforLogintime;
    this.tvIsAgent = tvIsAgent;
    this.tvNickname = tvNickname;
    this.tvPersonLocation = tvPersonLocation;
    this.tvPersoninfor = tvPersoninfor;
    this.tvPersonname = tvPersonname;
    this.tvZhongjietuijian = tvZhongjietuijian;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ListPersonitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build the root's layout params, while the
   * inflater is always told not to attach. Attaching, when requested, happens afterward through
   * addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ListPersonitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_personitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order and stops at the first one absent from rootView's subtree, so
   * only that first missing id is reported even if several are absent. For example, if agent_phone
   * is present but img_item_card is not, id still holds R.id.img_item_card when the block is left,
   * and the later ids are never checked.
   */
  @NonNull
  public static ListPersonitemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.agent_phone;
      ImageView agentPhone = rootView.findViewById(id);
      if (agentPhone == null) {
        break missingId;
      }

      id = R.id.img_item_card;
      CardView imgItemCard = rootView.findViewById(id);
      if (imgItemCard == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_personfirst;
      ImageView ivPersonfirst = rootView.findViewById(id);
      if (ivPersonfirst == null) {
        break missingId;
      }

      id = R.id.ll_agent;
      LinearLayout llAgent = rootView.findViewById(id);
      if (llAgent == null) {
        break missingId;
      }

      id = R.id.ll_personbar;
      LinearLayout llPersonbar = rootView.findViewById(id);
      if (llPersonbar == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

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

      // Reached only after all nineteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ListPersonitemBinding((ConstraintLayout) rootView, agentPhone, imgItemCard,
          ivLike, ivPersonfirst, llAgent, llPersonbar, location, personicon, tvAgentaddress,
          tvAgenttitle, tvFavoriteBtn, tvInforLogintime, tvIsAgent, tvNickname, tvPersonLocation,
          tvPersoninfor, tvPersonname, tvZhongjietuijian, userAvatar);
    }
    // Turns the saved int id into its full resource name, in package:type/entry form, for the
    // message; getResourceName itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout and binding that disagree thus fail here, at bind time, rather than later on a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

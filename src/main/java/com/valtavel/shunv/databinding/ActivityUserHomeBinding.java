/*
 * Builds one object holding typed references to the activity_home layout's root LinearLayout and
 * its required child views, plus a nested TitlebarPlainThreetextBinding for page_title. Both
 * inflate methods end in bind, and bind can also take a view that is already inflated. bind looks
 * up each id in a fixed order and builds the object only once all of them resolve, so a returned
 * instance never holds a missing view. The references are final and set once; the class keeps no
 * other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityUserHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's outermost
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the private constructor, which only bind calls
   * after a null check on every lookup, so none of them is null on a returned binding.
   */
  @NonNull
  public final Button btnGotochat;

  @NonNull
  public final ImageView idHeadiconLevel;

  @NonNull
  public final ImageView idHeadimg;

  @NonNull
  public final TextView idHisAgent;

  @NonNull
  public final TextView idHisBaseinfor;

  @NonNull
  public final TextView idHisFabu;

  @NonNull
  public final CardView imgItemCard;

  @NonNull
  public final LinearLayout llnickname;

  @NonNull
  public final ImageView myHeadimg;

  @NonNull
  public final TextView myZone;

  @NonNull
  public final TextView myicon;

  /**
   * Holds the binding built from the view with id page_title, not a View, so that title's children
   * are reached through this object rather than as fields here.
   */
  @NonNull
  public final TitlebarPlainThreetextBinding pageTitle;

  @NonNull
  public final ImageView rightArrowFabu;

  @NonNull
  public final ImageView rightArrowFans;

  @NonNull
  public final ImageView rightArrowFocus;

  @NonNull
  public final RelativeLayout rlHisagent;

  @NonNull
  public final RelativeLayout rlHisbaseinfor;

  @NonNull
  public final RelativeLayout rlHisfabuadv;

  @NonNull
  public final RelativeLayout rlToushuuser;

  @NonNull
  public final RelativeLayout rlheadimg;

  @NonNull
  public final TextView tvNicknameupdate;

  @NonNull
  public final TextView username;

  /**
   * Parameters follow the order bind passes them; several share a type, so swapping two would
   * still compile but bind the wrong views.
   */
  private ActivityUserHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnGotochat,
      @NonNull ImageView idHeadiconLevel, @NonNull ImageView idHeadimg,
      @NonNull TextView idHisAgent, @NonNull TextView idHisBaseinfor, @NonNull TextView idHisFabu,
      @NonNull CardView imgItemCard, @NonNull LinearLayout llnickname,
      @NonNull ImageView myHeadimg, @NonNull TextView myZone, @NonNull TextView myicon,
      @NonNull TitlebarPlainThreetextBinding pageTitle, @NonNull ImageView rightArrowFabu,
      @NonNull ImageView rightArrowFans, @NonNull ImageView rightArrowFocus,
      @NonNull RelativeLayout rlHisagent, @NonNull RelativeLayout rlHisbaseinfor,
      @NonNull RelativeLayout rlHisfabuadv, @NonNull RelativeLayout rlToushuuser,
      @NonNull RelativeLayout rlheadimg, @NonNull TextView tvNicknameupdate,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.btnGotochat = btnGotochat;
    this.idHeadiconLevel = idHeadiconLevel;
    this.idHeadimg = idHeadimg;
    this.idHisAgent = idHisAgent;
    this.idHisBaseinfor = idHisBaseinfor;
    this.idHisFabu = idHisFabu;
    this.imgItemCard = imgItemCard;
    this.llnickname = llnickname;
    this.myHeadimg = myHeadimg;
    this.myZone = myZone;
    this.myicon = myicon;
    this.pageTitle = pageTitle;
    this.rightArrowFabu = rightArrowFabu;
    this.rightArrowFans = rightArrowFans;
    this.rightArrowFocus = rightArrowFocus;
    this.rlHisagent = rlHisagent;
    this.rlHisbaseinfor = rlHisbaseinfor;
    this.rlHisfabuadv = rlHisfabuadv;
    this.rlToushuuser = rlToushuuser;
    this.rlheadimg = rlheadimg;
    this.tvNicknameupdate = tvNicknameupdate;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated view rather than the parent, which bind
    // needs; the parent is still used to build fitting layout parameters.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out on the first null leaves id naming
    // the view that was missing; later ids are never checked, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.btn_gotochat;
      // findViewById is generic, so the cast to Button happens at this assignment, and a view of
      // another class under this id throws ClassCastException before the null check.
      Button btnGotochat = rootView.findViewById(id);
      if (btnGotochat == null) {
        break missingId;
      }

      id = R.id.id_headicon_level;
      ImageView idHeadiconLevel = rootView.findViewById(id);
      if (idHeadiconLevel == null) {
        break missingId;
      }

      id = R.id.id_headimg;
      ImageView idHeadimg = rootView.findViewById(id);
      if (idHeadimg == null) {
        break missingId;
      }

      id = R.id.id_his_agent;
      TextView idHisAgent = rootView.findViewById(id);
      if (idHisAgent == null) {
        break missingId;
      }

      id = R.id.id_his_baseinfor;
      TextView idHisBaseinfor = rootView.findViewById(id);
      if (idHisBaseinfor == null) {
        break missingId;
      }

      id = R.id.id_his_fabu;
      TextView idHisFabu = rootView.findViewById(id);
      if (idHisFabu == null) {
        break missingId;
      }

      id = R.id.img_item_card;
      CardView imgItemCard = rootView.findViewById(id);
      if (imgItemCard == null) {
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

      id = R.id.page_title;
      View pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }
      // Reached only when page_title exists, so the nested bind never receives null.
      TitlebarPlainThreetextBinding binding_pageTitle = TitlebarPlainThreetextBinding.bind(pageTitle);

      id = R.id.right_arrow_fabu;
      ImageView rightArrowFabu = rootView.findViewById(id);
      if (rightArrowFabu == null) {
        break missingId;
      }

      id = R.id.right_arrow_fans;
      ImageView rightArrowFans = rootView.findViewById(id);
      if (rightArrowFans == null) {
        break missingId;
      }

      id = R.id.right_arrow_focus;
      ImageView rightArrowFocus = rootView.findViewById(id);
      if (rightArrowFocus == null) {
        break missingId;
      }

      id = R.id.rl_hisagent;
      RelativeLayout rlHisagent = rootView.findViewById(id);
      if (rlHisagent == null) {
        break missingId;
      }

      id = R.id.rl_hisbaseinfor;
      RelativeLayout rlHisbaseinfor = rootView.findViewById(id);
      if (rlHisbaseinfor == null) {
        break missingId;
      }

      id = R.id.rl_hisfabuadv;
      RelativeLayout rlHisfabuadv = rootView.findViewById(id);
      if (rlHisfabuadv == null) {
        break missingId;
      }

      id = R.id.rl_toushuuser;
      RelativeLayout rlToushuuser = rootView.findViewById(id);
      if (rlToushuuser == null) {
        break missingId;
      }

      id = R.id.rlheadimg;
      RelativeLayout rlheadimg = rootView.findViewById(id);
      if (rlheadimg == null) {
        break missingId;
      }

      id = R.id.tv_nicknameupdate;
      TextView tvNicknameupdate = rootView.findViewById(id);
      if (tvNicknameupdate == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Even with every id found, a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityUserHomeBinding((LinearLayout) rootView, btnGotochat, idHeadiconLevel,
          idHeadimg, idHisAgent, idHisBaseinfor, idHisFabu, imgItemCard, llnickname, myHeadimg,
          myZone, myicon, binding_pageTitle, rightArrowFabu, rightArrowFans, rightArrowFocus,
          rlHisagent, rlHisbaseinfor, rlHisfabuadv, rlToushuuser, rlheadimg, tvNicknameupdate,
          username);
    }
    // Turns the numeric id into its full resource name; for example, if btn_gotochat resolves but
    // id_headicon_level does not, id still holds R.id.id_headicon_level and the message ends in a
    // name of the form package:id/id_headicon_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

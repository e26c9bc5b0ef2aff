/*
 * Holds the twenty child views of the list_personitem_agent layout, whose root is a
 * ConstraintLayout. The two inflate methods differ only in whether a parent is supplied; both
 * build the view tree and finish in bind. bind can also wrap a tree inflated elsewhere. bind
 * resolves the views one ID at a time in a fixed order and stops at the first failure. An instance
 * is created only when all twenty are found, so none of its public fields is null.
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

public final class ListPersonitemAgentBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot. bind casts it to ConstraintLayout, so the bound
   * tree's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addpersonlog;

  @NonNull
  public final TextView deleteperson;

  @NonNull
  public final CardView imgItemCard;

  @NonNull
  public final TextView isonline;

  @NonNull
  public final ImageView ivPersonfirst;

  @NonNull
  public final LinearLayout llPersonmobile;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final LinearLayout loginTime;

  @NonNull
  public final TextView onoffline;

  @NonNull
  public final ImageView personicon;

  @NonNull
  public final TextView transferenceperson;

  @NonNull
  public final TextView transferencepersonresult;

  @NonNull
  public final TextView tvInforLogintime;

  @NonNull
  public final TextView tvPersonLocation;

  @NonNull
  public final TextView tvPersoninfor;

  @NonNull
  public final TextView tvPersonintroduce;

  @NonNull
  public final TextView tvPersonname;

  @NonNull
  public final TextView tvPersonphone;

  @NonNull
  public final TextView tvPersonsn;

  @NonNull
  public final TextView updateperson;

  private ListPersonitemAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addpersonlog, @NonNull TextView deleteperson, @NonNull CardView imgItemCard,
      @NonNull TextView isonline, @NonNull ImageView ivPersonfirst,
      @NonNull LinearLayout llPersonmobile, @NonNull LinearLayout location,
      @NonNull LinearLayout loginTime, @NonNull TextView onoffline, @NonNull ImageView personicon,
      @NonNull TextView transferenceperson, @NonNull TextView transferencepersonresult,
      @NonNull TextView tvInforLogintime, @NonNull TextView tvPersonLocation,
      @NonNull TextView tvPersoninfor, @NonNull TextView tvPersonintroduce,
      @NonNull TextView tvPersonname, @NonNull TextView tvPersonphone, @NonNull TextView tvPersonsn,
      @NonNull TextView updateperson) {
    this.rootView = rootView;
    this.addpersonlog = addpersonlog;
    this.deleteperson = deleteperson;
    this.imgItemCard = imgItemCard;
    this.isonline = isonline;
    this.ivPersonfirst = ivPersonfirst;
    this.llPersonmobile = llPersonmobile;
    this.location = location;
    this.loginTime = loginTime;
    this.onoffline = onoffline;
    this.personicon = personicon;
    this.transferenceperson = transferenceperson;
    this.transferencepersonresult = transferencepersonresult;
    this.tvInforLogintime = tvInforLogintime;
    this.tvPersonLocation = tvPersonLocation;
    this.tvPersoninfor = tvPersoninfor;
    this.tvPersonintroduce = tvPersonintroduce;
    this.tvPersonname = tvPersonname;
    this.tvPersonphone = tvPersonphone;
    this.tvPersonsn = tvPersonsn;
    this.updateperson = updateperson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPersonitemAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false. The result is a detached tree whose root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPersonitemAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. This lets it
    // build layout params for parent while the add is done here. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.list_personitem_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shared exit for both inflate paths, so every binding, however created, has passed the same
    // twenty checks.
    return bind(root);
  }

  @NonNull
  public static ListPersonitemAgentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each ID is stored in id before its lookup. A null result breaks out of this labeled block
    // with id left at that ID, and control falls through to the throw. Because lookups run in
    // order, only the earliest missing view is reported: if deleteperson and updateperson are both
    // absent, the message names only deleteperson.
    missingId: {
      id = R.id.addpersonlog;
      // findViewById searches the root and every descendant, so a match at any depth satisfies the
      // check. If an ID occurs more than once under the root, whichever match the search reaches
      // first is bound.
      TextView addpersonlog = rootView.findViewById(id);
      if (addpersonlog == null) {
        break missingId;
      }

      id = R.id.deleteperson;
      TextView deleteperson = rootView.findViewById(id);
      if (deleteperson == null) {
        break missingId;
      }

      id = R.id.img_item_card;
      CardView imgItemCard = rootView.findViewById(id);
      if (imgItemCard == null) {
        break missingId;
      }

      id = R.id.isonline;
      TextView isonline = rootView.findViewById(id);
      if (isonline == null) {
        break missingId;
      }

      id = R.id.iv_personfirst;
      ImageView ivPersonfirst = rootView.findViewById(id);
      if (ivPersonfirst == null) {
        break missingId;
      }

      id = R.id.ll_personmobile;
      LinearLayout llPersonmobile = rootView.findViewById(id);
      if (llPersonmobile == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.login_time;
      LinearLayout loginTime = rootView.findViewById(id);
      if (loginTime == null) {
        break missingId;
      }

      id = R.id.onoffline;
      TextView onoffline = rootView.findViewById(id);
      if (onoffline == null) {
        break missingId;
      }

      id = R.id.personicon;
      ImageView personicon = rootView.findViewById(id);
      if (personicon == null) {
        break missingId;
      }

      id = R.id.transferenceperson;
      TextView transferenceperson = rootView.findViewById(id);
      if (transferenceperson == null) {
        break missingId;
      }

      id = R.id.transferencepersonresult;
      TextView transferencepersonresult = rootView.findViewById(id);
      if (transferencepersonresult == null) {
        break missingId;
      }

      id = R.id.tv_infor_logintime;
      TextView tvInforLogintime = rootView.findViewById(id);
      if (tvInforLogintime == null) {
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

      id = R.id.tv_personintroduce;
      TextView tvPersonintroduce = rootView.findViewById(id);
      if (tvPersonintroduce == null) {
        break missingId;
      }

      id = R.id.tv_personname;
      TextView tvPersonname = rootView.findViewById(id);
      if (tvPersonname == null) {
        break missingId;
      }

      id = R.id.tv_personphone;
      TextView tvPersonphone = rootView.findViewById(id);
      if (tvPersonphone == null) {
        break missingId;
      }

      id = R.id.tv_personsn;
      TextView tvPersonsn = rootView.findViewById(id);
      if (tvPersonsn == null) {
        break missingId;
      }

      id = R.id.updateperson;
      TextView updateperson = rootView.findViewById(id);
      if (updateperson == null) {
        break missingId;
      }

      // Reached only after twenty successful lookups. If the root is not a ConstraintLayout, the
      // cast here throws ClassCastException; this check comes after the IDs have all been found.
      return new ListPersonitemAgentBinding((ConstraintLayout) rootView, addpersonlog, deleteperson,
          imgItemCard, isonline, ivPersonfirst, llPersonmobile, location, loginTime, onoffline,
          personicon, transferenceperson, transferencepersonresult, tvInforLogintime,
          tvPersonLocation, tvPersoninfor, tvPersonintroduce, tvPersonname, tvPersonphone,
          tvPersonsn, updateperson);
    }
    // getResourceName maps the failing ID to its package:type/entry name. For example, if
    // tv_personsn is the only view absent, eighteen lookups pass and the nineteenth breaks out.
    // The message then names id/tv_personsn, and updateperson is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

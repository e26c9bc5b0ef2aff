/*
 * Exposes twelve child views of the list_personitem_agentforuser layout, under a ConstraintLayout
 * root, as final fields. Both inflate overloads build the tree and then call bind, which also
 * accepts any tree built elsewhere. bind checks each required ID in turn and constructs the
 * binding only when all are present, so every public field is non-null. Every ID checked here is
 * also checked by ListPersonitemAgentBinding.bind, so a root that passes that bind also passes
 * this one. The reverse need not hold.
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

public final class ListPersonitemAgentforuserBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. Its static type follows from the ConstraintLayout cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addpersonlog;

  @NonNull
  public final CardView imgItemCard;

  @NonNull
  public final ImageView ivPersonfirst;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final LinearLayout loginTime;

  @NonNull
  public final ImageView personicon;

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
  public final TextView tvPersonsn;

  /**
   * Called only from bind, after all twelve lookups have returned views.
   */
  private ListPersonitemAgentforuserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addpersonlog, @NonNull CardView imgItemCard,
      @NonNull ImageView ivPersonfirst, @NonNull LinearLayout location,
      @NonNull LinearLayout loginTime, @NonNull ImageView personicon,
      @NonNull TextView tvInforLogintime, @NonNull TextView tvPersonLocation,
      @NonNull TextView tvPersoninfor, @NonNull TextView tvPersonintroduce,
      @NonNull TextView tvPersonname, @NonNull TextView tvPersonsn) {
    this.rootView = rootView;
    this.addpersonlog = addpersonlog;
    this.imgItemCard = imgItemCard;
    this.ivPersonfirst = ivPersonfirst;
    this.location = location;
    this.loginTime = loginTime;
    this.personicon = personicon;
    this.tvInforLogintime = tvInforLogintime;
    this.tvPersonLocation = tvPersonLocation;
    this.tvPersoninfor = tvPersoninfor;
    this.tvPersonintroduce = tvPersonintroduce;
    this.tvPersonname = tvPersonname;
    this.tvPersonsn = tvPersonsn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPersonitemAgentforuserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied. The view stays
    // detached until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPersonitemAgentforuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent. The inflater still uses parent for layout
    // params, and attaching is left to the addView call below. That call needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_personitem_agentforuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths converge here, so inflated and externally supplied trees face identical
    // checks.
    return bind(root);
  }

  @NonNull
  public static ListPersonitemAgentforuserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out with id still holding its ID, skipping the
    // constructor call. Order decides what is reported: with personicon and tv_personname both
    // missing, the error names personicon, the sixth lookup, and the later ones never run.
    missingId: {
      id = R.id.addpersonlog;
      TextView addpersonlog = rootView.findViewById(id);
      if (addpersonlog == null) {
        break missingId;
      }

      id = R.id.img_item_card;
      CardView imgItemCard = rootView.findViewById(id);
      if (imgItemCard == null) {
        break missingId;
      }

      id = R.id.iv_personfirst;
      ImageView ivPersonfirst = rootView.findViewById(id);
      if (ivPersonfirst == null) {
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

      id = R.id.personicon;
      ImageView personicon = rootView.findViewById(id);
      if (personicon == null) {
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

      id = R.id.tv_personsn;
      TextView tvPersonsn = rootView.findViewById(id);
      if (tvPersonsn == null) {
        break missingId;
      }

      // Reached only when no lookup failed. A root that is not a ConstraintLayout passes all
      // twelve checks and then throws ClassCastException at this cast.
      return new ListPersonitemAgentforuserBinding((ConstraintLayout) rootView, addpersonlog,
          imgItemCard, ivPersonfirst, location, loginTime, personicon, tvInforLogintime,
          tvPersonLocation, tvPersoninfor, tvPersonintroduce, tvPersonname, tvPersonsn);
    }
    // The failing ID is turned into its package:type/entry name for the message. For instance, if
    // location is absent, the first three lookups pass and id is left at R.id.location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view tree inflated from activity_match_person and holds a typed reference to each of its
 * sixteen ID-bearing views, so callers can use them without looking them up. Both inflate
 * overloads build the tree and pass its root to bind. bind resolves every ID once, in a fixed
 * order, and only then calls the private constructor. If any ID is absent, no instance is created
 * and bind throws instead, so every public field of a returned binding is non-null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

/**
 * All fields are final and set once, so an instance stays tied to the single view tree it was
 * bound to and cannot be re-pointed at another inflation.
 */
public final class ActivityMatchPersonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the layout's concrete root type
   * instead of a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView imgHeadCard;

  @NonNull
  public final ImageView ivPersonfirst;

  @NonNull
  public final RecyclerView leftlogRecyclerview;

  @NonNull
  public final NestedScrollView leftperson;

  @NonNull
  public final LinearLayout llUserlogintime;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final ImageView personicon;

  @NonNull
  public final RecyclerView rightpersonsRecyclerview;

  @NonNull
  public final TextView tipsLine;

  @NonNull
  public final TextView tvLogintime;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvPersonLocation;

  @NonNull
  public final TextView tvPersoninfor;

  @NonNull
  public final TextView tvPersonname;

  @NonNull
  public final TextView tvPersonsn;

  @NonNull
  public final View viewDivisionLine;

  /**
   * Stores its arguments without checking them, because bind is its only caller and has already
   * rejected every null lookup.
   */
  private ActivityMatchPersonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView imgHeadCard, @NonNull ImageView ivPersonfirst,
      @NonNull RecyclerView leftlogRecyclerview, @NonNull NestedScrollView leftperson,
      @NonNull LinearLayout llUserlogintime, @NonNull LinearLayout location,
      @NonNull ImageView personicon, @NonNull RecyclerView rightpersonsRecyclerview,
      @NonNull TextView tipsLine, @NonNull TextView tvLogintime, @NonNull TextView tvNodata,
      @NonNull TextView tvPersonLocation, @NonNull TextView tvPersoninfor,
      @NonNull TextView tvPersonname, @NonNull TextView tvPersonsn,
      @NonNull View viewDivisionLine) {
    this.rootView = rootView;
    this.imgHeadCard = imgHeadCard;
    this.ivPersonfirst = ivPersonfirst;
    this.leftlogRecyclerview = leftlogRecyclerview;
    this.leftperson = leftperson;
    this.llUserlogintime = llUserlogintime;
    this.location = location;
    this.personicon = personicon;
    this.rightpersonsRecyclerview = rightpersonsRecyclerview;
    this.tipsLine = tipsLine;
    this.tvLogintime = tvLogintime;
    this.tvNodata = tvNodata;
    this.tvPersonLocation = tvPersonLocation;
    this.tvPersoninfor = tvPersoninfor;
    this.tvPersonname = tvPersonname;
    this.tvPersonsn = tvPersonsn;
    this.viewDivisionLine = viewDivisionLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflated root receives no layout params from a container, so whatever
   * code later adds it to one must supply them.
   */
  @NonNull
  public static ActivityMatchPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size the root's layout params
    // for parent without adding it. The addView call below does the attaching only when asked.
    View root = inflater.inflate(R.layout.activity_match_person, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries all sixteen IDs, such as an inflated tree or one set as
   * content. The root itself must be a LinearLayoutCompat, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityMatchPersonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss. For example, if only tv_nodata is
      // absent, ten lookups succeed, the eleventh leaves id holding R.id.tv_nodata, and the five
      // later IDs are never checked.
      id = R.id.img_head_card;
      // findViewById checks rootView itself and then its descendants. Assigning the result to a
      // typed local inserts a cast, so a view with the right ID but the wrong class throws
      // ClassCastException rather than taking the missing-view path.
      CardView imgHeadCard = rootView.findViewById(id);
      if (imgHeadCard == null) {
        break missingId;
      }

      id = R.id.iv_personfirst;
      ImageView ivPersonfirst = rootView.findViewById(id);
      if (ivPersonfirst == null) {
        break missingId;
      }

      id = R.id.leftlog_recyclerview;
      RecyclerView leftlogRecyclerview = rootView.findViewById(id);
      if (leftlogRecyclerview == null) {
        break missingId;
      }

      id = R.id.leftperson;
      NestedScrollView leftperson = rootView.findViewById(id);
      if (leftperson == null) {
        break missingId;
      }

      id = R.id.ll_userlogintime;
      LinearLayout llUserlogintime = rootView.findViewById(id);
      if (llUserlogintime == null) {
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

      id = R.id.rightpersons_recyclerview;
      RecyclerView rightpersonsRecyclerview = rootView.findViewById(id);
      if (rightpersonsRecyclerview == null) {
        break missingId;
      }

      id = R.id.tips_line;
      TextView tipsLine = rootView.findViewById(id);
      if (tipsLine == null) {
        break missingId;
      }

      id = R.id.tv_logintime;
      TextView tvLogintime = rootView.findViewById(id);
      if (tvLogintime == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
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

      id = R.id.tv_personsn;
      TextView tvPersonsn = rootView.findViewById(id);
      if (tvPersonsn == null) {
        break missingId;
      }

      id = R.id.view_division_line;
      View viewDivisionLine = rootView.findViewById(id);
      if (viewDivisionLine == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null.
      return new ActivityMatchPersonBinding((LinearLayoutCompat) rootView, imgHeadCard, ivPersonfirst,
          leftlogRecyclerview, leftperson, llUserlogintime, location, personicon,
          rightpersonsRecyclerview, tipsLine, tvLogintime, tvNodata, tvPersonLocation,
          tvPersoninfor, tvPersonname, tvPersonsn, viewDivisionLine);
    }
    // getResourceName returns the qualified form package:id/entry, so the message names the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

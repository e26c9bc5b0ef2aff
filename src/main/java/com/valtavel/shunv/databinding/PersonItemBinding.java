/*
 * Holds direct references to the sixteen child views of the person_item layout under a
 * ConstraintLayout root, so callers reach each view through a final field instead of repeated
 * lookups. Both inflate overloads end in bind. Inflate builds the tree from R.layout.person_item
 * and optionally adds it to a parent. Bind then resolves every child by id and hands the results
 * to the private constructor. If any child is absent, bind throws instead of returning a partly
 * filled object, so each public field is non-null once an instance exists.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class PersonItemBinding implements ViewBinding {
  /**
   * Root of the tree. It is private and reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterperson;

  @NonNull
  public final CardView imgHeadCard;

  @NonNull
  public final ImageView ivPersonfirst;

  @NonNull
  public final LinearLayout llUserlogintime;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final ImageView personicon;

  @NonNull
  public final RecyclerView rightitemlogRecyclerview;

  @NonNull
  public final RelativeLayout rlMatchpersonlogs;

  @NonNull
  public final TextView tipsLine;

  @NonNull
  public final TextView tvLogintime;

  @NonNull
  public final TextView tvPersonLocation;

  @NonNull
  public final TextView tvPersoninfor;

  @NonNull
  public final TextView tvPersonname;

  @NonNull
  public final TextView tvPersonsn;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewDivisionLine;

  /**
   * Private so that an instance can only come out of bind after all lookups succeeded; it stores
   * the references exactly as given and checks nothing itself.
   */
  private PersonItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterperson,
      @NonNull CardView imgHeadCard, @NonNull ImageView ivPersonfirst,
      @NonNull LinearLayout llUserlogintime, @NonNull LinearLayout location,
      @NonNull ImageView personicon, @NonNull RecyclerView rightitemlogRecyclerview,
      @NonNull RelativeLayout rlMatchpersonlogs, @NonNull TextView tipsLine,
      @NonNull TextView tvLogintime, @NonNull TextView tvPersonLocation,
      @NonNull TextView tvPersoninfor, @NonNull TextView tvPersonname,
      @NonNull TextView tvPersonsn, @NonNull View viewBottomLine,
      @NonNull View viewDivisionLine) {
    this.rootView = rootView;
    this.filterperson = filterperson;
    this.imgHeadCard = imgHeadCard;
    this.ivPersonfirst = ivPersonfirst;
    this.llUserlogintime = llUserlogintime;
    this.location = location;
    this.personicon = personicon;
    this.rightitemlogRecyclerview = rightitemlogRecyclerview;
    this.rlMatchpersonlogs = rlMatchpersonlogs;
    this.tipsLine = tipsLine;
    this.tvLogintime = tvLogintime;
    this.tvPersonLocation = tvPersonLocation;
    this.tvPersoninfor = tvPersoninfor;
    this.tvPersonname = tvPersonname;
    this.tvPersonsn = tvPersonsn;
    this.viewBottomLine = viewBottomLine;
    this.viewDivisionLine = viewDivisionLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent. The root therefore gets no layout params derived from a
   * container, and nothing is attached.
   */
  @NonNull
  public static PersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment, so the inflater returns the layout's own root
   * rather than the parent, and the parent only supplies layout params. When attachToParent is
   * true, the root is added afterwards, so parent must be non-null in that case or addView throws
   * NullPointerException.
   */
  @NonNull
  public static PersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, not just one from inflate. The view
   * itself must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static PersonItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path while id still holds
    // the id just searched for. On full success, the return inside the block means the code below
    // it never runs.
    missingId: {
      // id is set before each lookup so the error path can name the one that failed; a view added
      // to this chain needs the same assign-then-find order.
      id = R.id.filterperson;
      TextView filterperson = rootView.findViewById(id);
      if (filterperson == null) {
        break missingId;
      }

      id = R.id.img_head_card;
      CardView imgHeadCard = rootView.findViewById(id);
      if (imgHeadCard == null) {
        break missingId;
      }

      id = R.id.iv_personfirst;
      ImageView ivPersonfirst = rootView.findViewById(id);
      if (ivPersonfirst == null) {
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

      id = R.id.rightitemlog_recyclerview;
      RecyclerView rightitemlogRecyclerview = rootView.findViewById(id);
      if (rightitemlogRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_matchpersonlogs;
      RelativeLayout rlMatchpersonlogs = rootView.findViewById(id);
      if (rlMatchpersonlogs == null) {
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

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_division_line;
      View viewDivisionLine = rootView.findViewById(id);
      if (viewDivisionLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; their order here must match the
      // constructor's parameter order, since several share the same type.
      return new PersonItemBinding((ConstraintLayout) rootView, filterperson, imgHeadCard,
          ivPersonfirst, llUserlogintime, location, personicon, rightitemlogRecyclerview,
          rlMatchpersonlogs, tipsLine, tvLogintime, tvPersonLocation, tvPersoninfor, tvPersonname,
          tvPersonsn, viewBottomLine, viewDivisionLine);
    }
    // Turns the numeric id into its full resource name. For example, if tips_line were missing,
    // the message would carry the entry name ending in id/tips_line rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing required view with a NullPointerException; no binding object is produced
    // in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

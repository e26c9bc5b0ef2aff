/*
 * Wraps the inflated search_list_personitem layout in one object. Callers get typed, non-null
 * references to its card, its two images, its location container and its five text views, so they
 * need no repeated lookups. An instance comes only from a static factory: inflate builds the view
 * tree and passes it to bind, or bind is called directly on a tree that already exists. bind
 * resolves every child by id and reaches the private constructor only when all nine lookups
 * succeed, so no public field is ever null.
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
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class SearchListPersonitemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat to match the cast made in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView imgItemCard;

  @NonNull
  public final ImageView ivPersonfirst;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final ImageView personicon;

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

  private SearchListPersonitemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView imgItemCard, @NonNull ImageView ivPersonfirst,
      @NonNull LinearLayout location, @NonNull ImageView personicon,
      @NonNull TextView tvPersonLocation, @NonNull TextView tvPersoninfor,
      @NonNull TextView tvPersonintroduce, @NonNull TextView tvPersonname,
      @NonNull TextView tvPersonsn) {
    this.rootView = rootView;
    this.imgItemCard = imgItemCard;
    this.ivPersonfirst = ivPersonfirst;
    this.location = location;
    this.personicon = personicon;
    this.tvPersonLocation = tvPersonLocation;
    this.tvPersoninfor = tvPersoninfor;
    this.tvPersonintroduce = tvPersonintroduce;
    this.tvPersonname = tvPersonname;
    this.tvPersonsn = tvPersonsn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListPersonitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the layout params declared on the root and leaves the
    // view detached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListPersonitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root itself rather than
    // the parent; a non-null parent still supplies suitable layout params.
    View root = inflater.inflate(R.layout.search_list_personitem, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListPersonitemBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the labeled break skips the constructor call and drops to the
    // exception below, with id still naming the view that was not found.
    missingId: {
      id = R.id.img_item_card;
      // findViewById searches rootView and its descendants; a match of another class fails this
      // cast with ClassCastException instead of taking the missing-id path.
      CardView imgItemCard = (CardView) rootView.findViewById(id);
      if (imgItemCard == null) {
        break missingId;
      }

      id = R.id.iv_personfirst;
      ImageView ivPersonfirst = (ImageView) rootView.findViewById(id);
      if (ivPersonfirst == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = (LinearLayout) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.personicon;
      ImageView personicon = (ImageView) rootView.findViewById(id);
      if (personicon == null) {
        break missingId;
      }

      id = R.id.tv_person_location;
      TextView tvPersonLocation = (TextView) rootView.findViewById(id);
      if (tvPersonLocation == null) {
        break missingId;
      }

      id = R.id.tv_personinfor;
      TextView tvPersoninfor = (TextView) rootView.findViewById(id);
      if (tvPersoninfor == null) {
        break missingId;
      }

      id = R.id.tv_personintroduce;
      TextView tvPersonintroduce = (TextView) rootView.findViewById(id);
      if (tvPersonintroduce == null) {
        break missingId;
      }

      id = R.id.tv_personname;
      TextView tvPersonname = (TextView) rootView.findViewById(id);
      if (tvPersonname == null) {
        break missingId;
      }

      id = R.id.tv_personsn;
      TextView tvPersonsn = (TextView) rootView.findViewById(id);
      if (tvPersonsn == null) {
        break missingId;
      }

      return new SearchListPersonitemBinding((LinearLayoutCompat) rootView, imgItemCard,
          ivPersonfirst, location, personicon, tvPersonLocation, tvPersoninfor, tvPersonintroduce,
          tvPersonname, tvPersonsn);
    }
    // Converts the failed numeric id to a name of the form package:id/entry, so a missing
    // tv_personsn yields a message ending in id/tv_personsn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

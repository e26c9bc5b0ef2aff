/*
 * Binds the search_list_personitem_small layout to the same set of typed, non-null view fields as
 * SearchListPersonitemBinding: one card, two images, a location container and five text views. The
 * two inflate overloads create the view tree and pass it to bind, while bind alone serves a tree
 * that already exists. Lookups run in field order, and the private constructor is reached only
 * after all nine succeed, so no public field is ever null. bind expects exactly the ids and view
 * classes used by the full-size item and throws otherwise.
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

public final class SearchListPersonitemSmallBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayoutCompat because bind casts the root view to that class.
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

  private SearchListPersonitemSmallBinding(@NonNull LinearLayoutCompat rootView,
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
  public static SearchListPersonitemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the layout params on the layout's root are not
    // applied until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListPersonitemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false returns the item view itself, with
    // layout params suited to that parent; attaching, if wanted, happens just below.
    View root = inflater.inflate(R.layout.search_list_personitem_small, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListPersonitemSmallBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the id that was not found; for
    // example, if tv_personinfor is absent, id equals R.id.tv_personinfor and the last three
    // lookups never run.
    int id;
    missingId: {
      id = R.id.img_item_card;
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

      // Only reachable after every lookup returned non-null; a root of any class other than
      // LinearLayoutCompat throws ClassCastException at this cast.
      return new SearchListPersonitemSmallBinding((LinearLayoutCompat) rootView, imgItemCard,
          ivPersonfirst, location, personicon, tvPersonLocation, tvPersoninfor, tvPersonintroduce,
          tvPersonname, tvPersonsn);
    }
    // getResourceName gives package:type/entry, which pinpoints the required view that the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

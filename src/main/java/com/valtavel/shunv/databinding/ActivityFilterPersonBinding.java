/*
 * Gives typed access to the views of the activity_filter_person layout. The inflate methods build
 * the view tree from that layout, optionally add it to a parent, and hand the root to bind. bind
 * looks up each required child by ID and passes them all to the private constructor. Each public
 * field then holds one child view, and getRoot returns the top LinearLayoutCompat. A missing child
 * makes bind throw a NullPointerException naming that ID, so an object exists only when every
 * listed view was found.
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

public final class ActivityFilterPersonBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it with its concrete
     * LinearLayoutCompat type rather than as a plain View.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Every public field is final and set once by the constructor, so the binding keeps each of
     * these views reachable for as long as the binding itself is referenced.
     */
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
     * Private so that bind is the only way in; bind calls it only after every lookup succeeded,
     * and it stores the references without further checks.
     */
    private ActivityFilterPersonBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView imgHeadCard,
        @NonNull ImageView ivPersonfirst, @NonNull RecyclerView leftlogRecyclerview,
        @NonNull NestedScrollView leftperson, @NonNull LinearLayout llUserlogintime,
        @NonNull LinearLayout location, @NonNull ImageView personicon,
        @NonNull RecyclerView rightpersonsRecyclerview, @NonNull TextView tipsLine,
        @NonNull TextView tvLogintime, @NonNull TextView tvNodata, @NonNull TextView tvPersonLocation,
        @NonNull TextView tvPersoninfor, @NonNull TextView tvPersonname, @NonNull TextView tvPersonsn,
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
     * Shortcut for inflating with no parent and no attachment, so the inflater has no parent from
     * which to build layout parameters for the root.
     */
    @NonNull
    public static ActivityFilterPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterPersonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout parameters;
        // attachToRoot is always false here and attaching is done by hand below. When
        // attachToParent is true the parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.activity_filter_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a failed lookup throws with the root already
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityFilterPersonBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and assigned before each lookup, so after any break
        // it still holds the ID that was not found.
        int id;
        // Breaking out of this block is the single failure path; reaching the return means all
        // sixteen lookups succeeded. Lookups run in this fixed order, so when several views are
        // missing only the first is reported.
        missingId: {
            id = R.id.img_head_card;
            // findViewById searches rootView and its descendants. If a view with this ID exists
            // but has another type, the cast throws ClassCastException instead of the missing-view
            // error.
            CardView imgHeadCard = (CardView) rootView.findViewById(id);
            if (imgHeadCard == null) {
                break missingId;
            }

            id = R.id.iv_personfirst;
            ImageView ivPersonfirst = (ImageView) rootView.findViewById(id);
            if (ivPersonfirst == null) {
                break missingId;
            }

            id = R.id.leftlog_recyclerview;
            RecyclerView leftlogRecyclerview = (RecyclerView) rootView.findViewById(id);
            if (leftlogRecyclerview == null) {
                break missingId;
            }

            id = R.id.leftperson;
            NestedScrollView leftperson = (NestedScrollView) rootView.findViewById(id);
            if (leftperson == null) {
                break missingId;
            }

            id = R.id.ll_userlogintime;
            LinearLayout llUserlogintime = (LinearLayout) rootView.findViewById(id);
            if (llUserlogintime == null) {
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

            id = R.id.rightpersons_recyclerview;
            RecyclerView rightpersonsRecyclerview = (RecyclerView) rootView.findViewById(id);
            if (rightpersonsRecyclerview == null) {
                break missingId;
            }

            id = R.id.tips_line;
            TextView tipsLine = (TextView) rootView.findViewById(id);
            if (tipsLine == null) {
                break missingId;
            }

            id = R.id.tv_logintime;
            TextView tvLogintime = (TextView) rootView.findViewById(id);
            if (tvLogintime == null) {
                break missingId;
            }

            id = R.id.tv_nodata;
            TextView tvNodata = (TextView) rootView.findViewById(id);
            if (tvNodata == null) {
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

            id = R.id.view_division_line;
            // No cast here because the field is typed as plain View, so a view of any kind with
            // this ID is accepted.
            View viewDivisionLine = rootView.findViewById(id);
            if (viewDivisionLine == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayoutCompat, so a tree whose top view has another
            // type fails with ClassCastException even after every child was found.
            return new ActivityFilterPersonBinding((LinearLayoutCompat) rootView, imgHeadCard,
                ivPersonfirst, leftlogRecyclerview, leftperson, llUserlogintime, location,
                personicon, rightpersonsRecyclerview, tipsLine, tvLogintime, tvNodata,
                tvPersonLocation, tvPersoninfor, tvPersonname, tvPersonsn, viewDivisionLine);
        }
        // Example: if img_head_card is found but iv_personfirst is not, id still holds
        // R.id.iv_personfirst. getResourceName turns it into a name of the form
        // package:id/iv_personfirst, and that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the activity_home_agent layout. The inflate methods build the
 * view tree, optionally attach it to a parent and pass the root to bind. bind finds fifteen
 * required children by ID, in a fixed order, and hands them to the private constructor. getRoot
 * returns the top LinearLayoutCompat. If any child is absent, bind throws a NullPointerException
 * naming the first missing ID instead of returning a partly filled object.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;
import com.youth.banner.Banner;

public final class ActivityHomeAgentBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot with its concrete LinearLayoutCompat type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView agentPhone;

    @NonNull
    public final TextView agentSummary;

    /**
     * Typed as Banner, so the layout element with this ID must be that class or a subclass for the
     * cast in bind to pass.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final Button btnSubmit;

    /**
     * A container distinct from the tvLocation text view; bind requires both to be present.
     */
    @NonNull
    public final LinearLayout location;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAgentname;

    @NonNull
    public final TextView tvAgenttitle;

    @NonNull
    public final TextView tvIsAgent;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLogintime;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final ImageView userAvatar;

    /**
     * Reached only from bind, after every lookup has returned a non-null view.
     */
    private ActivityHomeAgentBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView agentPhone,
        @NonNull TextView agentSummary, @NonNull Banner banner, @NonNull Button btnSubmit,
        @NonNull LinearLayout location, @NonNull TextView tvAddress, @NonNull TextView tvAgentname,
        @NonNull TextView tvAgenttitle, @NonNull TextView tvIsAgent, @NonNull TextView tvLocation,
        @NonNull TextView tvLogintime, @NonNull TextView tvMobile, @NonNull TextView tvNickname,
        @NonNull TextView tvPoint, @NonNull ImageView userAvatar) {
        this.rootView = rootView;
        this.agentPhone = agentPhone;
        this.agentSummary = agentSummary;
        this.banner = banner;
        this.btnSubmit = btnSubmit;
        this.location = location;
        this.tvAddress = tvAddress;
        this.tvAgentname = tvAgentname;
        this.tvAgenttitle = tvAgenttitle;
        this.tvIsAgent = tvIsAgent;
        this.tvLocation = tvLocation;
        this.tvLogintime = tvLogintime;
        this.tvMobile = tvMobile;
        this.tvNickname = tvNickname;
        this.tvPoint = tvPoint;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeAgentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeAgentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the parent only supplies layout parameters; attaching is
        // done below. Passing attachToParent as true with a null parent makes addView fail.
        View root = inflater.inflate(R.layout.activity_home_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after attaching, so if a lookup fails the root stays added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityHomeAgentBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it names the view that was not
        // found.
        int id;
        // Any break leaves the block and falls through to the throw; only a full pass reaches the
        // return.
        missingId: {
            id = R.id.agent_phone;
            ImageView agentPhone = (ImageView) rootView.findViewById(id);
            if (agentPhone == null) {
                break missingId;
            }

            id = R.id.agent_summary;
            TextView agentSummary = (TextView) rootView.findViewById(id);
            if (agentSummary == null) {
                break missingId;
            }

            id = R.id.banner;
            // If a view with this ID exists but is not a Banner, the cast throws
            // ClassCastException rather than reporting a missing view.
            Banner banner = (Banner) rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = (Button) rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.location;
            LinearLayout location = (LinearLayout) rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_agentname;
            TextView tvAgentname = (TextView) rootView.findViewById(id);
            if (tvAgentname == null) {
                break missingId;
            }

            id = R.id.tv_agenttitle;
            TextView tvAgenttitle = (TextView) rootView.findViewById(id);
            if (tvAgenttitle == null) {
                break missingId;
            }

            id = R.id.tv_isAgent;
            TextView tvIsAgent = (TextView) rootView.findViewById(id);
            if (tvIsAgent == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = (TextView) rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_logintime;
            TextView tvLogintime = (TextView) rootView.findViewById(id);
            if (tvLogintime == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = (TextView) rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = (TextView) rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = (TextView) rootView.findViewById(id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            ImageView userAvatar = (ImageView) rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat, so a top view of another type fails here
            // after all children were found.
            return new ActivityHomeAgentBinding((LinearLayoutCompat) rootView, agentPhone,
                agentSummary, banner, btnSubmit, location, tvAddress, tvAgentname, tvAgenttitle,
                tvIsAgent, tvLocation, tvLogintime, tvMobile, tvNickname, tvPoint, userAvatar);
        }
        // Example: with agent_phone present but agent_summary absent, id holds R.id.agent_summary
        // and the message ends with its full resource name, of the form package:id/agent_summary.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

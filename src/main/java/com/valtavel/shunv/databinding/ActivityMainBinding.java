/*
 * Gives typed access to the views of the activity_main layout: two buttons, four radio buttons, a
 * radio group and a ViewPager. The inflate methods build the tree, optionally attach it, and pass
 * the root to bind. bind finds each child by ID in a fixed order and builds the object only if all
 * eight are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valtavel.shunv.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private, and exposed through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnMsg;

    @NonNull
    public final Button btnMy;

    @NonNull
    public final RadioButton rbFind;

    @NonNull
    public final RadioButton rbHome;

    @NonNull
    public final RadioButton rbMessage;

    @NonNull
    public final RadioButton rbMy;

    @NonNull
    public final RadioGroup rgBottomTab;

    @NonNull
    public final ViewPager vpMainContent;

    /**
     * Only bind calls this, after all eight lookups returned non-null views.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnMsg,
        @NonNull Button btnMy, @NonNull RadioButton rbFind, @NonNull RadioButton rbHome,
        @NonNull RadioButton rbMessage, @NonNull RadioButton rbMy, @NonNull RadioGroup rgBottomTab,
        @NonNull ViewPager vpMainContent) {
        this.rootView = rootView;
        this.btnMsg = btnMsg;
        this.btnMy = btnMy;
        this.rbFind = rbFind;
        this.rbHome = rbHome;
        this.rbMessage = rbMessage;
        this.rbMy = rbMy;
        this.rgBottomTab = rgBottomTab;
        this.vpMainContent = vpMainContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither given container layout parameters nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and attaching is done by hand; when attachToParent is true
        // the parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the attach, so a failed lookup throws with the root already in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        // Each break skips the return and reaches the throw; reaching the return means every view
        // exists with the expected type.
        missingId: {
            id = R.id.btn_msg;
            Button btnMsg = (Button) rootView.findViewById(id);
            if (btnMsg == null) {
                break missingId;
            }

            id = R.id.btn_my;
            Button btnMy = (Button) rootView.findViewById(id);
            if (btnMy == null) {
                break missingId;
            }

            id = R.id.rb_find;
            RadioButton rbFind = (RadioButton) rootView.findViewById(id);
            if (rbFind == null) {
                break missingId;
            }

            id = R.id.rb_home;
            RadioButton rbHome = (RadioButton) rootView.findViewById(id);
            if (rbHome == null) {
                break missingId;
            }

            id = R.id.rb_message;
            RadioButton rbMessage = (RadioButton) rootView.findViewById(id);
            if (rbMessage == null) {
                break missingId;
            }

            id = R.id.rb_my;
            RadioButton rbMy = (RadioButton) rootView.findViewById(id);
            if (rbMy == null) {
                break missingId;
            }

            id = R.id.rg_bottom_tab;
            RadioGroup rgBottomTab = (RadioGroup) rootView.findViewById(id);
            if (rgBottomTab == null) {
                break missingId;
            }

            id = R.id.vp_main_content;
            // A view with this ID that is not a ViewPager makes the cast throw ClassCastException
            // rather than the missing-view error.
            ViewPager vpMainContent = (ViewPager) rootView.findViewById(id);
            if (vpMainContent == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails if the layout's top view has another type.
            return new ActivityMainBinding((LinearLayout) rootView, btnMsg, btnMy, rbFind, rbHome,
                rbMessage, rbMy, rgBottomTab, vpMainContent);
        }
        // Example: if btn_msg and btn_my are found but rb_find is not, id holds R.id.rb_find and
        // the message ends with a name of the form package:id/rb_find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

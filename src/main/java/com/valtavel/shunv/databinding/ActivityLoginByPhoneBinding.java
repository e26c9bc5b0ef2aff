/*
 * Gives typed access to the views of the activity_login_by_phone layout. The inflate methods build
 * the tree and pass its root to bind, which checks each required child by ID in a fixed order. The
 * element found under page_title is turned into its own nested TitlebarPlainThreetextBinding, and
 * that nested binding is stored instead of the raw view. The constructor then receives all found
 * views, and getRoot returns the top LinearLayout. A missing ID ends bind with a
 * NullPointerException naming it.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityLoginByPhoneBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSendMsg;

    @NonNull
    public final EditText etIdName;

    @NonNull
    public final EditText etImgcode;

    @NonNull
    public final EditText etPhonecode;

    @NonNull
    public final EditText etUserMobile;

    @NonNull
    public final TextView getPhonecode;

    @NonNull
    public final ImageView idHeadimg;

    @NonNull
    public final ImageView imagecode;

    @NonNull
    public final LinearLayout lllogo;

    @NonNull
    public final LinearLayout llnickname;

    /**
     * Holds a nested binding rather than a view, so the title bar's inner views are reached
     * through this object and its own fields.
     */
    @NonNull
    public final TitlebarPlainThreetextBinding pageTitle;

    @NonNull
    public final CheckBox rbAgreerule;

    @NonNull
    public final RelativeLayout rlheadimg;

    @NonNull
    public final TextView toseeuserrulerm;

    /**
     * Only bind calls this, after every lookup succeeded, so each argument is non-null.
     */
    private ActivityLoginByPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendMsg,
        @NonNull EditText etIdName, @NonNull EditText etImgcode, @NonNull EditText etPhonecode,
        @NonNull EditText etUserMobile, @NonNull TextView getPhonecode, @NonNull ImageView idHeadimg,
        @NonNull ImageView imagecode, @NonNull LinearLayout lllogo, @NonNull LinearLayout llnickname,
        @NonNull TitlebarPlainThreetextBinding pageTitle, @NonNull CheckBox rbAgreerule,
        @NonNull RelativeLayout rlheadimg, @NonNull TextView toseeuserrulerm) {
        this.rootView = rootView;
        this.btnSendMsg = btnSendMsg;
        this.etIdName = etIdName;
        this.etImgcode = etImgcode;
        this.etPhonecode = etPhonecode;
        this.etUserMobile = etUserMobile;
        this.getPhonecode = getPhonecode;
        this.idHeadimg = idHeadimg;
        this.imagecode = imagecode;
        this.lllogo = lllogo;
        this.llnickname = llnickname;
        this.pageTitle = pageTitle;
        this.rbAgreerule = rbAgreerule;
        this.rlheadimg = rlheadimg;
        this.toseeuserrulerm = toseeuserrulerm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root is inflated without layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent is only used for layout parameters;
        // attachToParent as true requires a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.activity_login_by_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows the attach, so a lookup failure leaves the root already inside the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginByPhoneBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the ID that was missing.
        int id;
        // Every break jumps past the return to the throw below; only the first missing view in
        // this order is reported.
        missingId: {
            id = R.id.btn_send_msg;
            // If a view with this ID exists but is not a Button, the cast throws
            // ClassCastException instead of the missing-view error.
            Button btnSendMsg = (Button) rootView.findViewById(id);
            if (btnSendMsg == null) {
                break missingId;
            }

            id = R.id.et_id_name;
            EditText etIdName = (EditText) rootView.findViewById(id);
            if (etIdName == null) {
                break missingId;
            }

            id = R.id.et_imgcode;
            EditText etImgcode = (EditText) rootView.findViewById(id);
            if (etImgcode == null) {
                break missingId;
            }

            id = R.id.et_phonecode;
            EditText etPhonecode = (EditText) rootView.findViewById(id);
            if (etPhonecode == null) {
                break missingId;
            }

            id = R.id.et_user_mobile;
            EditText etUserMobile = (EditText) rootView.findViewById(id);
            if (etUserMobile == null) {
                break missingId;
            }

            id = R.id.get_phonecode;
            TextView getPhonecode = (TextView) rootView.findViewById(id);
            if (getPhonecode == null) {
                break missingId;
            }

            id = R.id.id_headimg;
            ImageView idHeadimg = (ImageView) rootView.findViewById(id);
            if (idHeadimg == null) {
                break missingId;
            }

            id = R.id.imagecode;
            ImageView imagecode = (ImageView) rootView.findViewById(id);
            if (imagecode == null) {
                break missingId;
            }

            id = R.id.lllogo;
            LinearLayout lllogo = (LinearLayout) rootView.findViewById(id);
            if (lllogo == null) {
                break missingId;
            }

            id = R.id.llnickname;
            LinearLayout llnickname = (LinearLayout) rootView.findViewById(id);
            if (llnickname == null) {
                break missingId;
            }

            id = R.id.page_title;
            // Fetched as plain View with no cast, because only the nested binding below uses it.
            View pageTitle = rootView.findViewById(id);
            if (pageTitle == null) {
                break missingId;
            }
            // Built as soon as the element is found, before the last three checks, so this nested
            // bind runs even when a later lookup then fails.
            TitlebarPlainThreetextBinding binding_pageTitle = TitlebarPlainThreetextBinding.bind(pageTitle);

            id = R.id.rb_agreerule;
            CheckBox rbAgreerule = (CheckBox) rootView.findViewById(id);
            if (rbAgreerule == null) {
                break missingId;
            }

            id = R.id.rlheadimg;
            RelativeLayout rlheadimg = (RelativeLayout) rootView.findViewById(id);
            if (rlheadimg == null) {
                break missingId;
            }

            id = R.id.toseeuserrulerm;
            TextView toseeuserrulerm = (TextView) rootView.findViewById(id);
            if (toseeuserrulerm == null) {
                break missingId;
            }

            // Receives the nested binding, not the raw page_title view, and casts the root to
            // LinearLayout, which throws if the top view has another type.
            return new ActivityLoginByPhoneBinding((LinearLayout) rootView, btnSendMsg, etIdName,
                etImgcode, etPhonecode, etUserMobile, getPhonecode, idHeadimg, imagecode, lllogo,
                llnickname, binding_pageTitle, rbAgreerule, rlheadimg, toseeuserrulerm);
        }
        // Example: if every view through page_title is found but rb_agreerule is not, id holds
        // R.id.rb_agreerule and the message ends with a name of the form package:id/rb_agreerule.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

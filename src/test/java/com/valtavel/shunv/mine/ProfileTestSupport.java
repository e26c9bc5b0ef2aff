package com.valtavel.shunv.mine;

import android.app.Activity;
import android.view.View;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;

import standin.server.StandInServer;

/** The own-profile screens under test: Main's Mine tab on a located device, and 我的征友资料 once shown. */
public final class ProfileTestSupport {
    private ProfileTestSupport() {
    }

    /** Signs in a user of the status (2 or 4: Main), lets the device be located (in Hangzhou), starts the app and shows Mine. */
    public static Activity startMain(StandInServer server, String mobile, int status) throws Exception {
        AppTestSupport.signIn(server, mobile, status);
        AppTestSupport.deviceAt(30.28, 120.15);
        Activity main = AppTestSupport.startApp();
        main.findViewById(R.id.rb_my).performClick();
        return main;
    }

    /** Mine ▸ 我的征友资料, once its data is shown. */
    public static Activity openMineHome(Activity main) throws Exception {
        final Activity home = AppTestSupport.tap(main, R.id.rl_myperson);
        AppTestSupport.waitFor(() -> home.findViewById(R.id.ll_mypersoninfor).getVisibility() == View.GONE
                || AppTestSupport.text(home, R.id.tv_sn).startsWith("我的编号:"));
        return home;
    }
}

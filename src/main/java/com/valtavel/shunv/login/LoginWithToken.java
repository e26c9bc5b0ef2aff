/*
 * Sends the user back to the start screen, which handles re-login when the server rejects the
 * current token.
 */
package com.valtavel.shunv.login;

import android.content.Context;
import android.content.Intent;

import com.valtavel.shunv.main.WelcomeActivity;

/**
 * 免密登录: 服务端不认当前token时调用. 回到启动屏(WelcomeActivity), 由它从登录数据库取回保存的登录,
 * 写回MyApp和缓存, 向服务端确认并跳到对应页面(没有保存的登录或服务端仍不认时转到手机号登录).
 */
public class LoginWithToken {
    private final Context context;

    public LoginWithToken(Context context) {
        this.context = context;
    }

    /**
     * The context must be an Activity, since no FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    public void login() {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }
}

package com.valtavel.shunv.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.login.db.LoginDBHelper;
import com.valtavel.shunv.main.WelcomeActivity;
import com.valtavel.shunv.utils.CacheUtils;

/**
 * 免密登录: 服务端不认当前token时调用. 从登录数据库取回保存的登录(userid, token, 头像, 昵称),
 * 写回MyApp和缓存, 再由启动屏(WelcomeActivity)向服务端确认并跳到对应页面
 * (服务端仍不认时启动屏转到手机号登录). 没有保存的登录时直接去手机号登录页.
 */
public class LoginWithToken {
    private static final String DB_NAME = "login.db";
    private static final int DB_VERSION = 1;
    private final Context context;

    public LoginWithToken(Context context) {
        this.context = context;
    }

    public void login() {
        MyApp application = (MyApp) context.getApplicationContext();
        boolean stored = false;
        SQLiteDatabase db = new LoginDBHelper(context, DB_NAME, null, DB_VERSION).getReadableDatabase();
        Cursor cursor = db.query("login", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            application.userid = cursor.getString(cursor.getColumnIndex("userid"));
            application.token = cursor.getString(cursor.getColumnIndex("token"));
            application.wxheadimgurl = cursor.getString(cursor.getColumnIndex("wxheadimgurl"));
            application.wxnickname = cursor.getString(cursor.getColumnIndex("wxnickname"));
            CacheUtils.putString(context, "userid", application.userid);
            CacheUtils.putString(context, "token", application.token);
            CacheUtils.putString(context, "wxheadimgurl", application.wxheadimgurl);
            CacheUtils.putString(context, "wxnickname", application.wxnickname);
            stored = true;
        }
        cursor.close();
        db.close();
        Intent intent = new Intent(context, stored ? WelcomeActivity.class : LoginByPhoneActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

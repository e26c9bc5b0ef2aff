/*
 * Opens the SQLite file named by the caller and creates the login table when the file is first
 * created. Any version change drops that table and creates it again empty.
 */
package com.valtavel.shunv.login.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 登录数据库(login.db): 表 login 存最近一次登录的 userid, token, 微信头像和昵称.
 */
public class LoginDBHelper extends SQLiteOpenHelper {

    public LoginDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists login(_id integer primary key autoincrement,"
                + " userid text, token text, wxheadimgurl text, wxnickname text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Old rows are not carried over, so after an upgrade the stored login is gone until it is
        // saved again.
        db.execSQL("drop table if exists login");
        onCreate(db);
    }
}

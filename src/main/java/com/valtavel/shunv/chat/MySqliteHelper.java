package com.valtavel.shunv.chat;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local chat history (chatmsg.db). Every conversation's rows share the table chatmsg and are
 * told apart by qunid ("smallerId|largerId"); _id keeps the insertion order.
 */
public class MySqliteHelper extends SQLiteOpenHelper {

    public MySqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists chatmsg (_id integer primary key autoincrement, qunid text, id text, userid text, name text, headimg text, content text, ctype text, sendtime text, duration text, latitude text, longitude text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists chatmsg");
        onCreate(db);
    }
}

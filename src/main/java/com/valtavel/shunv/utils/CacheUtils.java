/*
 * Stores string values in one private SharedPreferences file named by NAME, always reached through
 * the application context, and puts text on the clipboard.
 */
package com.valtavel.shunv.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存工具: SharedPreferences 里的字符串 (userid, token, wxnickname, wxheadimgurl, longitude,
 * latitude, 列表页缓存等). 没有的键读出来是 "".
 */
public class CacheUtils {
    private static final String NAME = "shunv";

    private static SharedPreferences sp(Context context) {
        // Using the application context keeps the preferences independent of the calling screen;
        // every call opens the same file.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, while a getString right after already returns
        // the new value from memory.
        sp(context).edit().putString(key, value).apply();
    }

    //复制到剪切板
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the text replaces whatever was on the clipboard.
        cm.setPrimaryClip(ClipData.newPlainText("shunv", text));
    }
}

/*
 * Writes error and info logs under one tag, only in debug builds.
 */
package com.valtavel.shunv.utils;

import android.util.Log;

import com.valtavel.shunv.BuildConfig;

/**
 * 日志: 只在 debug 版输出. e(Object) 也接收 OkGo 回调里的异常.
 */
public class LogUtil {
    private static final String TAG = "shunv";

    public static void e(Object msg) {
        if (BuildConfig.DEBUG) {
            // A Throwable goes in as the third argument so its stack trace is logged; anything
            // else goes through String.valueOf, so null prints "null".
            if (msg instanceof Throwable) {
                Log.e(TAG, "", (Throwable) msg);
            } else {
                Log.e(TAG, String.valueOf(msg));
            }
        }
    }

    public static void i(String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, msg);
        }
    }
}

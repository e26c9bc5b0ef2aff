/*
 * Gives the build's version name and compares dotted version strings part by part.
 */
package com.valtavel.shunv.utils;

import android.content.Context;

import com.valtavel.shunv.BuildConfig;

public class APKVersion {
    //当前版本名,如 "4.6"
    public static String getVerName(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 逐段比较点分版本号: 大于0表示newVersion较新,0相同,小于0较旧.
     */
    public static int compareVersion(String newVersion, String current) {
        String[] a = newVersion.trim().split("\\.");
        String[] b = current.trim().split("\\.");
        // Missing parts count as 0, so "4.6" equals "4.6.0". Parts compare as numbers, so "4.10"
        // is newer than "4.9". A non-numeric part throws NumberFormatException.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }
}

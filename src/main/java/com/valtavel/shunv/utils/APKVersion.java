package com.valtavel.shunv.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.valtavel.shunv.BuildConfig;

public class APKVersion {
    //当前版本名,如 "4.6"
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(e);
        }
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 逐段比较点分版本号: 大于0表示newVersion较新,0相同,小于0较旧. 不是数字的段按0算.
     */
    public static int compareVersion(String newVersion, String current) {
        String[] a = newVersion == null ? new String[0] : newVersion.trim().split("\\.");
        String[] b = current == null ? new String[0] : current.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

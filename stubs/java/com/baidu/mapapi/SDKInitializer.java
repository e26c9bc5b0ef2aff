// Stand-in for Baidu map SDK's com.baidu.mapapi.SDKInitializer: the stand-in map (MapView) needs no
// set-up, so consent, initialisation and coordinate type are accepted.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}

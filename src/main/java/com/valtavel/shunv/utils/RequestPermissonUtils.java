/*
 * Reports whether the device's location services are switched on, using LocationManager.
 */
package com.valtavel.shunv.utils;

import android.content.Context;
import android.location.LocationManager;

public class RequestPermissonUtils {
    //手机的定位服务(GPS或网络定位)是否打开
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough; location permission is not checked here.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}

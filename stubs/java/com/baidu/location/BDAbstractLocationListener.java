// Stand-in for Baidu location SDK's com.baidu.location.BDAbstractLocationListener: receives each
// location fix a LocationClient gets.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

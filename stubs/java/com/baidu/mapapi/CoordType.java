// Stand-in for Baidu map SDK's com.baidu.mapapi.CoordType: the coordinate systems the SDK can be set to.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}

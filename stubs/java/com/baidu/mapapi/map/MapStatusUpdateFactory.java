// Stand-in for Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory: makes centre changes;
// the stand-in map draws no tiles, so the zoom has nothing to change.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(target);
    }
}

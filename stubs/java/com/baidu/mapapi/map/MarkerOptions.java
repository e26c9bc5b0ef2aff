// Stand-in for Baidu map SDK's com.baidu.mapapi.map.MarkerOptions: a marker's image (the stand-in
// MapView shows marker images above the centre, not at their positions).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    BitmapDescriptor icon;

    /** Accepted; see above. */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}

// Stand-in for Baidu location SDK's com.baidu.location.LocationClientOption: the repeat interval of
// a LocationClient and whether it looks up the address.
package com.baidu.location;

public class LocationClientOption {

    /** The callers ask only for Hight_Accuracy (GPS and network), which the LocationClient always uses. */
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;
    boolean needAddress;

    /** Accepted; see LocationMode. */
    public void setLocationMode(LocationMode mode) {
    }

    /** Accepted; coordinates are reported as the device gives them (WGS84). */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Accepted; GPS is always asked (see LocationMode). */
    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Accepted; addresses come from the framework Geocoder either way. */
    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }
}

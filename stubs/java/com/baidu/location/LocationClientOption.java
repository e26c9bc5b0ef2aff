// Stand-in for Baidu location SDK's com.baidu.location.LocationClientOption: how a LocationClient
// locates (Hight_Accuracy: GPS and network; Battery_Saving: network, plus GPS if setOpenGps(true);
// Device_Sensors: GPS), the repeat interval, whether to look up the address.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean openGps;
    boolean needAddress;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    /** Kept on the fix; coordinates are reported as the device gives them (WGS84). */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; below 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Accepted; addresses come from the framework Geocoder either way. */
    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }
}

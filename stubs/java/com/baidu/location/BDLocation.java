// Stand-in for Baidu location SDK's com.baidu.location.BDLocation: one fix, made from an Android
// Location, with the address parts the framework Geocoder finds (empty when it finds none).
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    String province = "";
    String city = "";
    String district = "";
    String town = "";
    String street = "";
    String addrStr = "";

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }
}

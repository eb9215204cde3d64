// Stand-in for Baidu Location SDK's com.baidu.location.BDLocation (the SDK is not served by any
// registry and is natively backed): one located position with its city.
package com.baidu.location;

public class BDLocation {
    /** Located by GPS. */
    public static final int TypeGpsLocation = 61;
    /** Located by the network. */
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;

    public BDLocation(int locType, double latitude, double longitude, String city) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}

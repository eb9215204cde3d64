// Stand-in for Baidu Map SDK's com.baidu.mapapi.model.LatLng (the SDK is not served by any
// registry and is natively backed): an immutable latitude/longitude pair.
package com.baidu.mapapi.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}

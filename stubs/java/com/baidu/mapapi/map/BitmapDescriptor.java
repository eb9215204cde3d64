// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptor: the image of a marker,
// kept here as the resource id it was made from.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

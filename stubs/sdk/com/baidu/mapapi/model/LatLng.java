// Stand-in for the Baidu map SDK (com.baidu.mapapi.model.LatLng): a coordinate (bd09ll).
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%.5f,%.5f", latitude, longitude);
    }
}

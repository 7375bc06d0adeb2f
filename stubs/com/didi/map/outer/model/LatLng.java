// Stand-in for the outside map SDK (com.didi.map.outer): a plain map model without rendering that
// keeps markers; this is its point type, in degrees.
package com.didi.map.outer.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

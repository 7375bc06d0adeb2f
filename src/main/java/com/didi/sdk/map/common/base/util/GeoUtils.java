/*
 * Static helpers that compare map points and measure the distance between them. The point checks
 * return false if either LatLng is null. The POI check first requires valid base info and then
 * compares exact coordinates. calcDistance turns two longitude/latitude pairs given in degrees
 * into a great-circle distance in meters on a sphere.
 */
package com.didi.sdk.map.common.base.util;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {
    private static double EARTH_RADIUS = 6370693.5;  // 地球半径米
    private static double DEG_TO_RAD = 0.01745329252;

    public static String getCoordType(MapVendor mapVendor) {
        // Google gets WGS-84 coordinates, and every other vendor, including null, gets GCJ-02.
        return mapVendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    public static boolean isNear(LatLng p1, LatLng p2) {
        return p1 != null && p2 != null && isCloseEnough(p1.latitude, p2.latitude)
                && isCloseEnough(p1.longitude, p2.longitude);
    }

    public static boolean isSameLatLng(LatLng p1, LatLng p2) {
        return p1 != null && p2 != null && p1.latitude == p2.latitude && p1.longitude == p2.longitude;
    }

    public static boolean isSamePoi(RpcPoi p1, RpcPoi p2) {
        if (p1 == null || !p1.isBaseInfoValid())
            return false;

        if (p2 == null || !p2.isBaseInfoValid())
            return false;

        LatLng l1 = new LatLng(p1.base_info.lat,p1.base_info.lng);
        LatLng l2 = new LatLng(p2.base_info.lat,p2.base_info.lng);

        return isSameLatLng(l1, l2);
    }

    private static boolean isCloseEnough(double p1, double p2) {
        // The float threshold is widened to double, and the bound is inclusive.
        return Math.abs(p1 - p2) <= 0.00001f;
    }

    /**
     * Longitude comes before latitude. Two points one degree of latitude apart give about 111,190
     * m.
     */
    public static double calcDistance(double lng1, double lat1,
                                      double lng2, double lat2) {
        double radLat1 = (lat1 * DEG_TO_RAD);
        double radLat2 = (lat2 * DEG_TO_RAD);
        double b = lng1 * DEG_TO_RAD - lng2 * DEG_TO_RAD;
        double s = Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(b) ;
        // Rounding can push s slightly past ±1, where acos would return NaN, so clamping keeps
        // identical points at distance 0.
        if(s > 1.0){
            s = 1.0;
        }else if(s < -1.0){
            s = -1.0;
        }

        s = Math.acos(s);
        s = s * EARTH_RADIUS ;
        return s;
    }
}

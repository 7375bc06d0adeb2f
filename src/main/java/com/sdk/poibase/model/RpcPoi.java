package com.sdk.poibase.model;

/**
 * A place returned by the POI service.
 */
public class RpcPoi {
    public BaseInfo base_info;

    /**
     * True when base_info is set and holds a usable coordinate: latitude and longitude in range
     * and not the unset point (0, 0).
     */
    public boolean isBaseInfoValid() {
        return base_info != null
                && base_info.lat >= -90 && base_info.lat <= 90
                && base_info.lng >= -180 && base_info.lng <= 180
                && !(base_info.lat == 0 && base_info.lng == 0);
    }

    public static class BaseInfo {
        public double lat;
        public double lng;
    }
}

/*
 * Tests GeoUtils distances, coordinate type choice and point comparisons. One degree of latitude
 * measures about 111190 m. Google maps use wgs84, and a null vendor falls back to gcj02. isNear
 * allows tiny offsets, isSameLatLng needs exact equality, and isSamePoi also requires valid
 * coordinates.
 */
package com.didi.sdk.map.common.base.util;

import static org.junit.Assert.*;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

import org.junit.Test;

public class GeoUtilsTest {
    /**
     * Builds an RpcPoi holding only base_info coordinates, which is all these tests set.
     */
    private static RpcPoi poi(double lat, double lng) {
        RpcPoi p = new RpcPoi();
        p.base_info = new RpcPoi.BaseInfo();
        p.base_info.lat = lat;
        p.base_info.lng = lng;
        return p;
    }

    @Test
    public void distanceCoordTypeAndNearness() {
        assertEquals(111190, GeoUtils.calcDistance(116, 39, 116, 40), 1);
        assertEquals("wgs84", GeoUtils.getCoordType(MapVendor.GOOGLE));
        assertEquals("gcj02", GeoUtils.getCoordType(null));
        LatLng a = new LatLng(39.9, 116.4);
        assertTrue(GeoUtils.isNear(a, new LatLng(39.900005, 116.400005)));
        // An offset of 0.000005 degrees counts as near, 0.00002 in longitude does not, and a null
        // point is never near.
        assertFalse(GeoUtils.isNear(a, new LatLng(39.9, 116.40002)));
        assertFalse(GeoUtils.isNear(a, null));
        assertTrue(GeoUtils.isSameLatLng(a, new LatLng(39.9, 116.4)));
        assertFalse(GeoUtils.isSameLatLng(a, new LatLng(39.900005, 116.4)));
    }

    @Test
    public void samePoiOnlyForValidPois() {
        assertTrue(GeoUtils.isSamePoi(poi(39.9, 116.4), poi(39.9, 116.4)));
        assertFalse(GeoUtils.isSamePoi(poi(39.9, 116.4), poi(39.9, 116.5)));
        // Equal points still fail at 0,0, with latitude 95 (beyond ±90) and when base_info is
        // missing.
        assertFalse(GeoUtils.isSamePoi(poi(0, 0), poi(0, 0)));
        assertFalse(GeoUtils.isSamePoi(poi(95, 116.4), poi(95, 116.4)));
        assertFalse(GeoUtils.isSamePoi(new RpcPoi(), new RpcPoi()));
    }
}

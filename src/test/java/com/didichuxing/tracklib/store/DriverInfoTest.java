/*
 * Tests how DriverInfo copies fields from an ITrackerContext and saves them per driver. Each
 * update overwrites token, driver id, biz type and data source type, but keeps the previous
 * country and coordinate when the context returns null for them. The driver key gets a "C" prefix
 * only when biz type 259 comes with AppSource.DIDI_HITCHHIKING. save writes StringCodec-encoded
 * values under keys built from the driver key. The matchesSaved checks compare the current values
 * with what was saved for that same driver.
 */
package com.didichuxing.tracklib.store;

import static org.junit.Assert.*;

import android.content.Context;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.util.KeyUtils;
import com.didichuxing.tracklib.util.TrackerUtils;
import com.kuaidadi.dss.codec.StringCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverInfoTest {

    /**
     * Builds a fixed context in which the data source type is always 7. A null country or
     * coordinate string makes the getter return null, which is the case update must skip.
     */
    static ITrackerContext ctx(String token, String id, int biz, AppSource src, String country, String coord) {
        return new ITrackerContext() {
            public String getToken() { return token; }
            public String getDriverId() { return id; }
            public int getBizType() { return biz; }
            public int getDataSourceType() { return 7; }
            public Country getCountry() { return country == null ? null : new Country(country); }
            public GPSCoordinate getGPSCoordinate() { return coord == null ? null : new GPSCoordinate(coord); }
            public AppSource getAppSource() { return src; }
        };
    }

    @Test
    public void updateCopiesAndKeepsCountryAndCoordinateWhenNull() {
        DriverInfo info = new DriverInfo();
        info.update(ctx("t1", "42", 1, null, "MX", "wgs84"));
        // The null token replaces "t1", but the null country and coordinate leave "MX" and "wgs84"
        // in place.
        info.update(ctx(null, "43", 2, null, null, null));
        assertNull(info.getToken());
        assertEquals("43", info.getDriverKey());
        assertEquals(2, info.getBizType());
        assertEquals(7, info.getDataSourceType());
        assertEquals("MX", info.getCountry());
        assertEquals("wgs84", info.getCoordinate());
    }

    @Test
    public void prefixOnlyForHitchhikingBiz259() {
        DriverInfo info = new DriverInfo();
        info.update(ctx("t", "42", 259, AppSource.DIDI_HITCHHIKING, null, null));
        assertEquals("C42", info.getDriverKey());
        info.update(ctx("t", "42", 1, AppSource.DIDI_HITCHHIKING, null, null));
        assertEquals("42", info.getDriverKey());
        // Biz type 259 without the hitchhiking source gets no prefix.
        info.update(ctx("t", "42", 259, null, null, null));
        assertEquals("42", info.getDriverKey());
    }

    @Test
    public void saveStoresEncodedValuesPerDriverAndMatchCompares() {
        Context context = RuntimeEnvironment.getApplication();
        DriverInfo saved = new DriverInfo();
        saved.update(ctx("t", "42", 1, null, "MX", "wgs84"));
        saved.save(context);
        // The key is the driver key plus Constants.keyDriverCountry, passed through
        // KeyUtils.toKey, and the stored value is the encoded country.
        assertEquals(StringCodec.encode("MX"), TrackerUtils.getPreferences(context)
                .getString(KeyUtils.toKey("42" + Constants.keyDriverCountry), null));
        assertTrue(saved.matchesSavedCountry(context));
        assertTrue(saved.matchesSavedCoordinate(context));

        DriverInfo moved = new DriverInfo();
        moved.update(ctx("t", "42", 1, null, "BR", "gcj02"));
        assertFalse(moved.matchesSavedCountry(context));
        assertFalse(moved.matchesSavedCoordinate(context));
        DriverInfo other = new DriverInfo();
        // Nothing was saved for driver 99. Its "MX" therefore fails to match, while its null
        // coordinate matches the absent saved value.
        other.update(ctx("t", "99", 1, null, "MX", null));
        assertFalse(other.matchesSavedCountry(context));
        assertTrue(other.matchesSavedCoordinate(context));
    }
}

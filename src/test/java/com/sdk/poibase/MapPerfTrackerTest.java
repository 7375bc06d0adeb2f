/*
 * Checks the MapPerfTracker singleton. For each key, the first recorded value is kept. reportEvent
 * logs one map_element_show_time event whose attrs hold the recorded values, a show time that was
 * never recorded is reported as -1, and reset clears the recorded values.
 */
package com.sdk.poibase;

import static com.sdk.poibase.MapPerfTracker.*;
import static org.junit.Assert.*;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class MapPerfTrackerTest {
    @Test
    public void keepsFirstValuesAndReportsOnceUntilReset() throws Exception {
        ShadowLog.clear();
        MapPerfTracker tracker = MapPerfTracker.getInstance();
        // Reset first, so values recorded earlier on the singleton don't show up in the report.
        tracker.reset();
        tracker.recordMapVendor(1);
        tracker.recordMapVendor(2);
        // before and after bracket the first mark; the sleep makes the second mark later than
        // after, so the range check below proves the first time is the one kept.
        long before = System.currentTimeMillis();
        tracker.markEvent("custom");
        long after = System.currentTimeMillis();
        Thread.sleep(5);
        tracker.markEvent("custom");
        tracker.recordAnnotationUpdate(116.5, 40.0, 300);
        tracker.reportEvent();

        List<LogItem> events = ShadowLog.getLogsForTag("OmegaSDK");
        assertEquals(1, events.size());
        JSONObject json = new JSONObject(events.get(0).msg);
        assertEquals("map_element_show_time", json.getString("event"));
        JSONObject attrs = json.getJSONObject("attrs");
        assertEquals(1, attrs.getInt(MAP_VENDOR));
        assertTrue(attrs.getLong("custom") >= before && attrs.getLong("custom") <= after);
        assertEquals(300, attrs.getLong(ANNOTATION_UPDATE_TIME));
        assertEquals(-1, attrs.getInt(MAP_SHOW_TIME));

        tracker.reset();
        tracker.reportEvent();
        events = ShadowLog.getLogsForTag("OmegaSDK");
        assertEquals(2, events.size());
        // After reset, the report still goes out, but without the vendor.
        assertFalse(new JSONObject(events.get(1).msg).getJSONObject("attrs").has(MAP_VENDOR));
    }
}

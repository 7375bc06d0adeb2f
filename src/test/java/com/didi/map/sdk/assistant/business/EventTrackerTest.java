/*
 * Checks that an event built with EventTracker reaches the analytics SDK, which here writes each
 * event as one JSON log line under the OmegaSDK tag.
 */
package com.didi.map.sdk.assistant.business;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    @Test
    public void trackedEventReachesAnalytics() throws Exception {
        ShadowLog.clear();
        EventTracker.newEvent("assistant_show").addParam("type", "nav").addParam("count", 2).track();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OmegaSDK");
        assertEquals(1, logs.size());
        JSONObject json = new JSONObject(logs.get(0).msg);
        assertEquals("assistant_show", json.getString("event"));
        // count comes before type although type was added first, so this depends on the key order
        // the tracker produces.
        assertEquals("{\"count\":2,\"type\":\"nav\"}", json.getJSONObject("attrs").toString());
    }
}

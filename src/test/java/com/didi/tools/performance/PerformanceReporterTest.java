/*
 * Tests that each of PerformanceReporter's three report forms logs one event, under the launch
 * event name and the analytics log tag, in call order. A launch mode map gains the matching mode
 * name. A name and cost pair becomes name and total cost attributes. Extras are nested under their
 * own key.
 */
package com.didi.tools.performance;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PerformanceReporterTest {

    @Test
    public void reportsReachTheAnalyticsSink() throws Exception {
        // Clearing the log first makes the three entries the only ones, so indexes 0 to 2 line up
        // with the three calls.
        ShadowLog.clear();
        PerformanceReporter.report(Map.of(LaunchConstants.KEY_LAUNCH_MODE, LaunchConstants.LAUNCH_TYPE_PULL));
        PerformanceReporter.report("splash", 250);
        PerformanceReporter.reportExtras(Map.of("channel", "store"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OmegaSDK");
        assertEquals(3, logs.size());
        JSONObject[] attrs = new JSONObject[3];
        for (int i = 0; i < 3; i++) {
            JSONObject event = new JSONObject(logs.get(i).msg);
            assertEquals(LaunchConstants.TECH_DAGGER_LAUNCH, event.getString("event"));
            attrs[i] = event.getJSONObject("attrs");
        }
        assertEquals(LaunchConstants.launchTypeName(LaunchConstants.LAUNCH_TYPE_PULL), attrs[0].getString(LaunchConstants.KEY_LAUNCH_MODE_NAME));
        assertEquals("splash", attrs[1].getString(LaunchConstants.KEY_NAME));
        assertEquals(250, attrs[1].getLong(LaunchConstants.KEY_TOTAL_COST));
        assertEquals("store", attrs[2].getJSONObject(LaunchConstants.KEY_EXTRAS).getString("channel"));
    }
}

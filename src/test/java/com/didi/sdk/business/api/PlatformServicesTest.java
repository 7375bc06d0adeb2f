/*
 * Checks the tracking and toggle services: TrackService and OmegaSDK events both become JSON log
 * lines under the OmegaSDK tag, and toggles load from the file named by the apollo.toggle.file
 * property when ApolloService reloads. setUp clears the log and loads an empty toggle set before
 * each test, so log counts and listener calls start from a known state.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformServicesTest {

    @Before
    public void setUp() {
        ShadowLog.clear();
        TestToggles.set("{}");
    }

    @Test
    public void trackServiceAndOmegaSdkReachTheAnalyticsSink() throws Exception {
        HashMap<String, Object> attrs = new HashMap<>();
        attrs.put("status", 1);
        TrackService.getInstance().trackEvent("tech_check", attrs);
        // Events are logged in call order, and the label passed here becomes a top-level label
        // field beside attrs.
        OmegaSDK.trackEvent("pay_error", "wechat", attrs);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OmegaSDK");
        assertEquals(2, logs.size());
        JSONObject first = new JSONObject(logs.get(0).msg);
        assertEquals("tech_check", first.getString("event"));
        assertEquals(1, first.getJSONObject("attrs").getInt("status"));
        JSONObject second = new JSONObject(logs.get(1).msg);
        assertEquals("pay_error", second.getString("event"));
        assertEquals("wechat", second.getString("label"));
        assertEquals(1, second.getJSONObject("attrs").getInt("status"));
    }

    @Test
    public void missingFileAndUnknownToggleGiveOffAndDefaults() {
        // The toggles are written, then the property is pointed at a path that does not exist, so
        // the reload finds no file.
        TestToggles.set("{\"t\": {\"allow\": true, \"params\": {\"level\": 15.5, \"n\": \"3\"}}}");
        System.setProperty("apollo.toggle.file", "/nonexistent/toggles.json");
        ApolloService.getInstance().reload();
        // With no file read, t is off and getToggle returns whichever default it is given, true or
        // false.
        assertFalse(ToggleManager.getInstance().getToggle("t").isEnabled());
        assertTrue(ApolloService.getInstance().getToggle("t", true).isAllow());
        assertFalse(ApolloService.getInstance().getToggle("unknown", false).isAllow());
        // level falls back to the given 14 because t did not load.
        assertEquals(14f, Apollo.getToggle("t").getExperiment()
                .getParam("level", 14f), 0f);
    }

    @Test
    public void reloadTellsListenersOnlyOfChangedTogglesWithTypedParams() {
        List<ApolloToggle> told = new ArrayList<>();
        // The listener is keyed to t; at the last reload t is gone from the file, which counts as
        // a change to disabled.
        ToggleManager.getInstance().addToggleListener("t", told::add);
        String on = "{\"t\": {\"allow\": true, \"params\": {\"level\": 15.5, \"n\": \"3\", \"s\": 2}}, \"o\": {\"allow\": true}}";
        TestToggles.set(on);
        // Loading the same JSON twice notifies once, since only toggles whose state changed are
        // reported.
        TestToggles.set(on);
        assertEquals(1, told.size());
        assertTrue(told.get(0).isEnabled());
        IToggle.Experiment experiment = Apollo.getToggle("t").getExperiment();
        // getParam converts to the default's type: 15.5 gives a float, the string "3" gives
        // Integer 3, the number 2 gives "2", and a missing key gives the default.
        assertEquals(15.5f, experiment.getParam("level", 14f), 0f);
        assertEquals(Integer.valueOf(3), experiment.getParam("n", 0));
        assertEquals("2", experiment.getParam("s", "0.05"));
        assertEquals("d", experiment.getParam("missing", "d"));

        TestToggles.set("{\"o\": {\"allow\": false}}");
        assertEquals(2, told.size());
        assertFalse(told.get(1).isEnabled());
    }
}

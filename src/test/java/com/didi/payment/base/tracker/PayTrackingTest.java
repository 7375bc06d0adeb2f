/*
 * Checks TrackEvent and OmegaTracker by reading the events they send back from the OmegaSDK log
 * tag. The events helper turns each logged event into a short string so whole lists can be
 * compared at once.
 */
package com.didi.payment.base.tracker;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class PayTrackingTest {

    /** Tracked events as "id label {sorted attrs}"; label "-" when none. */
    public static List<String> events() throws Exception {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OmegaSDK")) {
            JSONObject o = new JSONObject(item.msg);
            JSONObject attrs = o.getJSONObject("attrs");
            // Copying attrs into a TreeMap prints them in key order whatever order the JSON keeps,
            // so on=1 and off=0 print as {off=0, on=1}.
            TreeMap<String, Object> sorted = new TreeMap<>();
            for (Iterator<String> it = attrs.keys(); it.hasNext(); ) {
                String k = it.next();
                sorted.put(k, attrs.get(k));
            }
            // optString gives - when the event has no label.
            out.add(o.getString("event") + " " + o.optString("label", "-") + " " + sorted);
        }
        return out;
    }

    @Test
    public void trackEventSendsItsParamsEvenBeforeInit() throws Exception {
        // Booleans go out as 1 and 0, pmn and se land in attrs, and the null key and null value
        // are dropped; no init call comes first.
        new TrackEvent("pay_ev").setPmn("p1").setSe("s1").putBoolean("on", true).putBoolean("off", false)
                .put(null, "x").put("gone", null).track();
        // Empty and null ids send nothing, so pay_ev stands alone, and the first PayTracker log is
        // a warning.
        new TrackEvent("").put("k", 1).track();
        new TrackEvent(null).track();
        assertEquals("[pay_ev - {off=0, on=1, pmn=p1, se=s1}]", events().toString());
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("PayTracker").get(0).type);
    }

    @Test
    public void omegaTrackerSkipsEmptyIdOrNullMapAndMakesPayEvents() throws Exception {
        Tracker tracker = new OmegaTracker();
        // An empty id or a null map is skipped, but an empty map still sends an event with no
        // attrs.
        tracker.track("", new HashMap<>());
        tracker.track("ev_null", null);
        tracker.track("ev_empty", new HashMap<>());
        // createPayEvent stores its second and third arguments under name and pmn.
        tracker.createPayEvent("ev_pay", "wallet", "pmn9").track();
        assertEquals("[ev_empty - {}, ev_pay - {name=wallet, pmn=pmn9}]", events().toString());
    }
}

/*
 * Abstraction over event tracking: sends a raw parameter map, or creates event builders.
 */
package com.didi.payment.base.tracker;

import java.util.Map;

public interface Tracker {
    void track(String event, Map<String, Object> param);
    PayEvent createPayEvent(String event, String mName, String mPmn);
    TrackEvent createEvent(String eventId);
}

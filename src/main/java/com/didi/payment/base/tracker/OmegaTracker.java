/*
 * Package-private Tracker that builds TrackEvent instances and sends them through
 * TrackEvent.track.
 */
package com.didi.payment.base.tracker;

import android.text.TextUtils;

import java.util.Map;

/**
 * 基于Omega实现Tracker
 */
class OmegaTracker implements Tracker {

    private static final String TAG = "PayOmegaTracker";


    @Override
    public void track(String event, Map<String, Object> param) {
            // A null or empty event name or a null map is dropped silently; an empty map still
            // sends an event with no parameters.
            if (TextUtils.isEmpty(event) || param == null) {
                    return;
            }
        createEvent(event).putAll(param).track();
    }


    @Override
    public PayEvent createPayEvent(String event, String mName, String mPmn) {
            return new PayEvent(event, mName, mPmn);
    }

    @Override
    public TrackEvent createEvent(String eventId) {
        return new TrackEvent(eventId);
    }
}

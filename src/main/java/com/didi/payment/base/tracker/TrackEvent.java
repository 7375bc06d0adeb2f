/*
 * Fluent builder that collects parameters for one named event and hands them to
 * OmegaSDK.trackEvent on track; each setter returns this so calls chain.
 */
package com.didi.payment.base.tracker;

import android.text.TextUtils;

import com.didi.payment.base.utils.PayLogUtils;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class TrackEvent {
    private Map<String, Object> params = new HashMap<>();
    private String eventId;


    /**
     * Protected, so instances come from Tracker.createEvent, subclasses or same-package code.
     */
    protected TrackEvent(String eventId) {
        this.eventId = eventId;
    }

    public TrackEvent setPmn(String pmn) {
        return put("pmn", pmn);
    }

    public TrackEvent setSe(String se) {
        return put("se", se);
    }

    public TrackEvent put(String key, Object value) {
        // Null keys or values are skipped rather than stored; putAll below applies no such filter.
        if (key == null || value == null) {
            return this;
        }
        params.put(key, value);
        return this;
    }

    public TrackEvent putBoolean(String key, boolean value) {
        // Booleans are stored as integers, so true becomes 1 and false 0.
        params.put(key, value ? 1 : 0);
        return this;
    }




    public TrackEvent putAll(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public void track() {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // An uninitialized SDK only logs a warning; the event is still passed to trackEvent.
        if (!OmegaConfig.IS_INIT) {
            PayLogUtils.logW("PayBase", "PayTracker", "Omega not init.");
        }
        OmegaSDK.trackEvent(eventId, params);
    }
}

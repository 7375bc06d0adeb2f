/*
 * Builds analytics events step by step and sends them through OmegaSDK. newEvent starts a builder
 * for an event id, addParam collects key-value pairs, and track reports the id with those pairs.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventTracker
{
    private EventTracker() {}


    public static EventBuilder newEvent(String eventId)
    {
        return new EventBuilder(eventId);
    }

    public static class EventBuilder {
        private final String eventId;
        /**
         * Backed by a HashMap, so adding the same key twice keeps only the later value.
         */
        private final Map<String, Object> params = new HashMap<>();

        private EventBuilder(String eventId) {
            this.eventId = eventId;
        }

        public EventBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Each call reports again with the parameters present at that moment.
         */
        public void track() {
            OmegaSDK.trackEvent(eventId, params);
        }
    }

}

package com.didichuxing.tracklib;

import java.util.UUID;

/**
 * One tracking session; each new session gets its own random id.
 */
public class TrackerSession {
    private final String sessionId = UUID.randomUUID().toString();

    public String getSessionId() {
        return sessionId;
    }
}

package com.didi.tools.performance.launch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The launch sessions recorded so far, by module name.
 */
public class LaunchSpeedManager {
    public static final Map<String, LaunchSpeedSession> sessions = new ConcurrentHashMap<>();
}

package com.didi.tools.performance;

/**
 * Switches of the launch performance records; off until the host turns them on.
 */
public class Toggles {
    public static volatile boolean enabled;
}

/*
 * Records one launch module's name and importance, fixed at creation, and its duration, which
 * stays 0 until setDuration is called.
 */
package com.didi.tools.performance.launch;

/**
 * The time one module of the launch took.
 */
public class LaunchSpeedSession {
    private final String moduleName;
    private final String importance;
    /**
     * No unit is set here; the duration holds whatever the setter's caller passes.
     */
    private long duration;

    public LaunchSpeedSession(String moduleName, String importance) {
        this.moduleName = moduleName;
        this.importance = importance;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getImportance() {
        return importance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

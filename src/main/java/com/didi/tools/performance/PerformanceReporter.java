/*
 * Static facade over LaunchReporter: each method passes its arguments through unchanged, whether a
 * full launch map, one stage cost, or extra fields.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchReporter;

import java.util.Map;

public class PerformanceReporter {
    public static void report(Map<String, Object> launchInfo) {
        LaunchReporter.report(launchInfo);
    }

    public static void report(String stage, long cost) {
        LaunchReporter.report(stage, cost);
    }

    public static void reportExtras(Map<String, Object> extras) {
        LaunchReporter.reportExtras(extras);
    }

}

package com.didi.tools.performance.launch;

import com.didi.tools.performance.LaunchConstants;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the launch figures as analytics events named LaunchConstants.TECH_DAGGER_LAUNCH.
 */
public class LaunchReporter {

    /**
     * The launch info as the event's attributes; a launch mode without its name gets the name.
     */
    public static void report(Map<String, Object> launchInfo) {
        Map<String, Object> attrs = new HashMap<>(launchInfo);
        Object mode = attrs.get(LaunchConstants.KEY_LAUNCH_MODE);
        if (mode instanceof Integer && !attrs.containsKey(LaunchConstants.KEY_LAUNCH_MODE_NAME)) {
            attrs.put(LaunchConstants.KEY_LAUNCH_MODE_NAME, LaunchConstants.launchTypeName((Integer) mode));
        }
        OmegaSDK.trackEvent(LaunchConstants.TECH_DAGGER_LAUNCH, attrs);
    }

    /**
     * One stage of the launch: its name and what it cost, in milliseconds.
     */
    public static void report(String stage, long cost) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(LaunchConstants.KEY_NAME, stage);
        attrs.put(LaunchConstants.KEY_TOTAL_COST, cost);
        OmegaSDK.trackEvent(LaunchConstants.TECH_DAGGER_LAUNCH, attrs);
    }

    public static void reportExtras(Map<String, Object> extras) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(LaunchConstants.KEY_EXTRAS, extras);
        OmegaSDK.trackEvent(LaunchConstants.TECH_DAGGER_LAUNCH, attrs);
    }
}

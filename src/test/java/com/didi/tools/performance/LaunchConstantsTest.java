/*
 * Checks that each of the three launch type constants maps to its own display name, and that any
 * other value, such as 0, gets an empty string.
 */
package com.didi.tools.performance;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LaunchConstantsTest {

    @Test
    public void namesEachLaunchTypeAndNothingElse() {
        assertEquals("launch启动", LaunchConstants.launchTypeName(LaunchConstants.LAUNCH_TYPE_LAUNCH));
        assertEquals("拉端启动", LaunchConstants.launchTypeName(LaunchConstants.LAUNCH_TYPE_PULL));
        assertEquals("自启动", LaunchConstants.launchTypeName(LaunchConstants.LAUNCH_TYPE_SELF));
        assertEquals("", LaunchConstants.launchTypeName(0));
    }
}

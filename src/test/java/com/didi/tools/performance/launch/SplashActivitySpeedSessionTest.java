/*
 * Checks that a splash session built with the builder is added to the shared
 * LaunchSpeedManager.sessions map only while Toggles.enabled is set. A second commit under the
 * same key does not replace the first. Both values are static, so tearDown resets them for the
 * next test.
 */
package com.didi.tools.performance.launch;

import static org.junit.Assert.*;

import com.didi.tools.performance.Toggles;

import org.junit.After;
import org.junit.Test;

public class SplashActivitySpeedSessionTest {

    @After
    public void tearDown() {
        LaunchSpeedManager.sessions.clear();
        Toggles.enabled = false;
    }

    @Test
    public void commitRecordsOneSplashSessionWhileEnabled() {
        // The toggle is still off, so this commit must leave the map empty.
        new SplashActivitySpeedSession.Builder().setPageName("home").setStartTime(100).setEndTime(350).commit();
        assertTrue(LaunchSpeedManager.sessions.isEmpty());

        Toggles.enabled = true;
        new SplashActivitySpeedSession.Builder().setPageName("home").setStartTime(100).setEndTime(350).commit();
        // Both sessions are filed under the fixed key "splash". The size of 1 and the kept "home"
        // name show that this commit leaves the first one in place.
        new SplashActivitySpeedSession.Builder().setPageName("other").setStartTime(0).setEndTime(900).commit();
        LaunchSpeedSession s = LaunchSpeedManager.sessions.get("splash");
        assertEquals(1, LaunchSpeedManager.sessions.size());
        assertEquals("home", s.getImportance());
        // 350 - 100 = 250; the other session would have given 900.
        assertEquals(250, s.getDuration());
    }
}

/*
 * Checks HookUtil, the wrappers that app code calls in place of privacy-sensitive and system APIs.
 * The device identifier getters return empty values and log one event per call. Wifi info needs
 * the permission and needs the hook toggle to be off. System service lookups go through the
 * application only while a second toggle is on, and host addresses stay empty until privacy
 * consent is given. Toggles are reset to an empty config before and after each test, so one test's
 * toggles don't reach another.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.didi.sdk.business.api.TestToggles;
import com.peltelin.driver.other.privacy.PrivacyConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HookUtilTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        // No toggle is set, which is the state the first checks in each test rely on.
        TestToggles.set("{}");
    }

    @After
    public void tearDown() {
        TestToggles.set("{}");
    }

    @Test
    public void privacyHooksReturnEmptyAndRecordFiveStackFrames() {
        assertEquals("", HookUtil.getSimSerialNumber());
        assertEquals("", HookUtil.getSubscriberId());
        assertEquals("", HookUtil.getMacAddress());
        assertEquals("", HookUtil.getBSSID());
        assertEquals("", HookUtil.getSSID());
        assertEquals("", HookUtil.getAndroidId(null, null, "android_id"));
        // There are seven calls but only six events: the interface address lookup logs nothing,
        // and events 0 and 5 come from the first and the last string getters.
        assertTrue(HookUtil.getInterfaceAddresses().isEmpty());

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag(LogUtil.TAG);
        assertEquals(6, events.size());
        String first = events.get(0).msg;
        assertTrue(first.startsWith("type=simserialnumber"));
        // Everything after the type line is the stack, one frame per line.
        String[] frames = first.substring(first.indexOf('\n') + 1).split("\n");
        assertEquals(5, frames.length);
        // The first frame is the hook method itself, written as the class name and method name
        // with no separator and then lineNumber:; the second frame is its caller, this test.
        assertTrue(frames[0].startsWith(HookUtil.class.getName() + "getSimSerialNumberlineNumber:"));
        assertTrue(frames[1].contains("privacyHooksReturnEmptyAndRecordFiveStackFrames"));
        assertTrue(events.get(5).msg.startsWith("type=android_id"));
    }

    @Test
    public void wifiInfoOnlyWithPermissionAndHookToggleOff() {
        // Without the permission the result is null; with it, the wifi info comes back, until the
        // hook toggle makes it null again.
        assertNull(HookUtil.getWifiInfo());
        shadowOf(app).grantPermissions("android.permission.ACCESS_WIFI_STATE");
        assertNotNull(HookUtil.getWifiInfo());
        TestToggles.set("{\"kf_android_hook_system\": {\"allow\": true}}");
        assertNull(HookUtil.getWifiInfo());
    }

    @Test
    public void systemServiceGoesThroughAppOnlyWhileToggleOn() {
        // This context's own getSystemService answers with a marker string, so the result shows
        // which context served the lookup.
        Context other = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return "from-caller";
            }
        };
        assertEquals("from-caller", HookUtil.getHookedSystemService(other, Context.SENSOR_SERVICE));
        // With the toggle on, the caller's context is bypassed and the application's own service
        // instance is returned.
        TestToggles.set("{\"hhdriver_system_service_hook\": {\"allow\": true}}");
        assertSame(app.getSystemService(Context.SENSOR_SERVICE),
                HookUtil.getHookedSystemService(other, Context.SENSOR_SERVICE));
    }

    @Test
    public void addressesOnlyWithPrivacyConsent() throws Exception {
        InetAddress address = InetAddress.getByAddress(new byte[] {10, 0, 0, 7});
        // Before consent, getHostAddress gives an empty string even for null, and getAddress gives
        // an empty array.
        assertEquals("", HookUtil.getHostAddress(null));
        assertArrayEquals(new byte[0], HookUtil.getAddress(address));
        // Consent is set on the PrivacyConfig singleton; after that, both getters return the
        // address's real values.
        PrivacyConfig.getInstance().setAllowed(true);
        assertEquals("10.0.0.7", HookUtil.getHostAddress(address));
        assertArrayEquals(new byte[] {10, 0, 0, 7}, HookUtil.getAddress(address));
    }
}

/*
 * Checks what App's startup leaves behind. The application context is in AppContextService, and
 * Apollo is set to the gulf_driver namespace with device and app params. A listener tracks the
 * hook toggle in HookUtil.systemHookEnabled, and the front activity is tracked. Login and logout
 * reload the toggles with the driver's params. The toggle file is chosen before the class runs so
 * the app starts with the hook toggle on, and tearDown logs out, empties the toggles and points
 * the property back at that file.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;

import com.didi.sdk.business.api.ApolloService;
import com.didi.sdk.business.api.AppContextService;
import com.didi.sdk.business.api.TestToggles;
import com.didi.sdk.business.api.appinfo.AppInfoImpl;
import com.didi.sdk.login.DriverAccount;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.util.HookUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The path returned by TestToggles.point. tearDown sets the apollo.toggle.file property back
     * to it after each test.
     */
    private static String startToggles;

    /** The toggle file the app starts with has the hook toggle on. */
    @BeforeClass
    public static void hookToggleOnAtStart() {
        startToggles = TestToggles.point("{\"kf_android_hook_system\": {\"allow\": true}}");
    }

    @After
    public void tearDown() {
        DriverAccount.logout();
        TestToggles.set("{}");
        System.setProperty("apollo.toggle.file", startToggles);
    }

    @AfterClass
    public static void togglesOff() {
        TestToggles.set("{}");
    }

    @Test
    public void startStoresContextInitsTogglesAndListensToHookToggle() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, AppContextService.getInstance().getContext());
        assertEquals("gulf_driver", Apollo.getNamespace());
        Map<String, Object> params = Apollo.getParams();
        assertEquals(Build.MODEL, params.get("model"));
        // With no driver logged in, car level and city are empty strings, and pid is present but
        // null.
        assertEquals("", params.get("car_level"));
        assertEquals("", params.get("registered_city"));
        assertEquals("10001", params.get("app_id"));
        assertEquals("1", params.get("company_id"));
        assertEquals("com.peltelin.driver", params.get("package_name"));
        assertTrue(params.containsKey("pid"));
        assertNull(params.get("pid"));
        assertTrue(HookUtil.systemHookEnabled);

        // Emptying the toggles turns the hook flag off at once, so the listener follows changes,
        // not only the value at start.
        TestToggles.set("{}");
        assertFalse(HookUtil.systemHookEnabled);
    }

    @Test
    public void activityInFrontIsKnownFromLaunch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, AppInfoImpl.getInstance().getTopActivity());
        assertSame(activity, AppInfoImpl.getInstance().getActivity());
    }

    @Test
    public void loginAndLogoutReloadTogglesWithTheDriversParams() throws Exception {
        RuntimeEnvironment.getApplication();
        TestToggles.set("{}");
        String path = System.getProperty("apollo.toggle.file");
        // The file now allows t, but the toggle stays off until a reload; the login below triggers
        // one.
        java.nio.file.Files.write(java.nio.file.Paths.get(path), "{\"t\": {\"allow\": true}}".getBytes());
        assertFalse(ApolloService.getInstance().getToggle("t", false).isAllow());

        DriverAccount.login("pid-1", "token", "555", "comfort", "city-7");
        assertTrue(ApolloService.getInstance().getToggle("t", false).isAllow());
        assertEquals("pid-1", Apollo.getParams().get("pid"));
        assertEquals("comfort", Apollo.getParams().get("car_level"));
        assertEquals("city-7", Apollo.getParams().get("registered_city"));

        // The file is cleared before logout, so the reload on logout turns t off again and pid
        // becomes null.
        java.nio.file.Files.write(java.nio.file.Paths.get(path), "{}".getBytes());
        DriverAccount.logout();
        assertFalse(ApolloService.getInstance().getToggle("t", false).isAllow());
        assertNull(Apollo.getParams().get("pid"));
    }
}

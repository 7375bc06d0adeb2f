/*
 * Checks how VendorResolver picks a map vendor from the requested vendor and the app's package
 * name, and how toggles change that choice and its helper flags. Toggles are written through
 * TestToggles, which reloads them, so each block of assertions depends on the toggle state set
 * just before it.
 */
package com.didi.common.vendor;

import static com.didi.common.map.MapVendor.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.sdk.business.api.TestToggles;
import com.didi.common.map.MapVendor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VendorResolverTest {
    /**
     * Lets the JSON be written with single quotes: each one becomes a double quote before the
     * toggles are set, so keys and values cannot hold apostrophes.
     */
    private static void toggles(String json) {
        TestToggles.set(json.replace('\'', '"'));
    }

    /**
     * getApplicationContext returns the wrapper itself, so a resolver that reads the package name
     * from the application context still sees pkg and not the real app's name.
     */
    private static Context app(String pkg) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            public Context getApplicationContext() { return this; }
            public String getPackageName() { return pkg; }
        };
    }

    private static MapVendor resolve(MapVendor set, String pkg) {
        return VendorResolver.resolveVendor(set, app(pkg));
    }

    @Test
    public void resolvesVendorByPackageAndToggles() {
        // With no toggles, some packages keep the requested vendor and others have it replaced; a
        // null vendor, or a null context, resolves to DIDI.
        toggles("{}");
        assertEquals(GOOGLE, resolve(GOOGLE, "com.sdu.didi.psnger"));
        assertEquals(DIDI, resolve(TENCENT, "com.sdu.didi.psnger"));
        assertEquals(DIDI, resolve(GOOGLE, "com.sdu.didi.gsui"));
        assertEquals(TENCENT, resolve(TENCENT, "com.didichuxing.provider"));
        assertEquals(GOOGLE, resolve(DIDI, "com.app99.driver"));
        assertEquals(DIDI, resolve(GOOGLE, "com.sdu.didi.gsui.hk"));
        assertEquals(GOOGLE, resolve(DIDI, "com.x.didiglobal.y"));
        assertEquals(TENCENT, resolve(TENCENT, "org.example"));
        assertEquals(DIDI, resolve(null, "org.example"));
        assertEquals(DIDI, VendorResolver.resolveVendor(null, null));
        assertFalse(VendorResolver.isMapTypeToggleOn());
        assertEquals("", VendorResolver.getNaviFeature());
        assertTrue(VendorResolver.isGoogleTileEnabled(app("com.sdu.didi.psnger")));

        // These toggles change the result for packages checked above, and the navi feature toggle
        // supplies its NAVI_FEATURE param.
        toggles("{'didimap_android_new_map_type_toggle': {'allow': true},"
                + "'sofa_driver_didi_map': {'allow': true},"
                + "'didimap_android_map_type_toggle': {'allow': true},"
                + "'hawaii_show_google_tile_toggle': {'allow': false},"
                + "'didimap_android_hwi_navi_feature_toggle': {'allow': true, 'params': {'NAVI_FEATURE': 'lane'}}}");
        assertEquals(TENCENT, resolve(DIDI, "com.sdu.didi.gsui"));
        assertEquals(DIDI, resolve(TENCENT, "com.didichuxing.provider"));
        assertTrue(VendorResolver.isMapTypeToggleOn());
        assertEquals("lane", VendorResolver.getNaviFeature());
        assertFalse(VendorResolver.isGoogleTileEnabled(app("com.sdu.didi.psnger")));
        assertFalse(VendorResolver.isGoogleTileEnabled(null));
    }
}

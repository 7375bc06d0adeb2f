/*
 * Tests MapLevelConfig reading zoom levels, drag adsorb rates and bug-fix switches from feature
 * toggles set as JSON. The empty set gives the defaults: min level 14, normal 18, 17 for the
 * (true, false) form, and adsorb rate 0.05. A full set then shows which toggle feeds each getter,
 * including per-scene and widget variants.
 */
package com.didi.sdk.map.mappoiselect.zoom;

import static com.didi.sdk.map.mappoiselect.zoom.MapLevelConfig.*;
import static org.junit.Assert.*;

import com.didi.sdk.business.api.TestToggles;
import com.didi.sdk.map.mappoiselect.scene.MapScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapLevelConfigTest {
    /**
     * Single quotes are swapped for double quotes so that the JSON fits in Java strings without
     * escaping.
     */
    private static void toggles(String json) {
        TestToggles.set(json.replace('\'', '"'));
    }

    @Test
    public void levelsRatesAndSwitchesFromToggles() {
        toggles("{}");
        assertEquals(14f, getMinMapLevel(), 0);
        assertEquals(18f, getNormalMapLevel(), 0);
        assertEquals(14f, getMinMapLevel(MapScene.HOMEPAGE, true), 0);
        assertEquals(17f, getNormalMapLevel(true, false), 0);
        assertEquals(0.05f, getAdsorbRate(0), 0);
        assertFalse(isRemoveRegoReplace());

        toggles("{'kf_homepage_bestview_maplevel_AB': {'allow': true, 'params': {'min_maplevel': 12}},"
                + "'map_homepage_bestview_maplevel_android': {'allow': true, 'params': {'min_maplevel': 13,"
                + " 'min_maplevel_widget': 11, 'normal_maplevel': 16, 'normal_maplevel_widget': 15}},"
                + "'map_confirmstart_bestview_maplevel_android': {'allow': true, 'params': {'min_maplevel': 12.5}},"
                + "'drag_map_5-1-0': {'allow': true, 'params': {'max_range': '0.3', 'middle_range': '0.2', 'min_range': '0.1'}},"
                + "'map_bug_fix_reset_control': {'allow': true, 'params': {'remove_rego_replace': 1, 'remove_fence_before_request': 0}}}");
        // The plain min level comes from the kf_homepage toggle (12); the plain normal level stays
        // 18 because no toggle here changes it.
        assertEquals(12f, getMinMapLevel(), 0);
        assertEquals(18f, getNormalMapLevel(), 0);
        // The home page scene takes min_maplevel when the flag is false and min_maplevel_widget
        // when it is true; pick-up confirm reads its own toggle, 12.5.
        assertEquals(13f, getMinMapLevel(MapScene.HOMEPAGE, false), 0);
        assertEquals(11f, getMinMapLevel(MapScene.HOMEPAGE, true), 0);
        assertEquals(12.5f, getMinMapLevel(MapScene.PICKUP_CONFIRM, true), 0);
        // (true, false) gives normal_maplevel_widget 15 and (true, true) gives normal_maplevel 16.
        assertEquals(15f, getNormalMapLevel(true, false), 0);
        assertEquals(16f, getNormalMapLevel(true, true), 0);
        // Rates are given as strings: 0 yields max_range 0.3, 5 yields min_range 0.1, and -1 keeps
        // the 0.05 default.
        assertEquals(0.3f, getAdsorbRate(0), 0);
        assertEquals(0.1f, getAdsorbRate(5), 0);
        assertEquals(0.05f, getAdsorbRate(-1), 0);
        // remove_rego_replace 1 reads as true and remove_fence_before_request 0 as false.
        assertTrue(isRemoveRegoReplace());
        assertFalse(isRemoveFenceBeforeRequest());
    }
}

/*
 * Turns Apollo toggles into zoom levels, an adsorb rate and on/off switches for map point
 * selection. Most getters fetch one toggle and, only when allow() is true, read a named experiment
 * parameter with a default. Otherwise they return a fixed default of 14, 17 or 18. The scene
 * overload of getMinMapLevel picks its toggle by comparing the scene name with the MapScene
 * constants, and a widget flag picks the widget form of the parameter key. Two getters share one
 * toggle and read its parameters without checking allow().
 */
package com.didi.sdk.map.mappoiselect.zoom;

import com.didi.sdk.map.mappoiselect.scene.MapScene;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Map level and feature settings read by key through Apollo. Each call
 * reads again; nothing is cached here.
 */
public class MapLevelConfig {

    /**
     * Used only as the log tag in getAdsorbRate.
     */
    public static final String TAG = "twohundredseventeenppqjqvlv";

    /**
     * Public key, also read by isDisableFixStartbizMoveMapToRgeo.
     */
    public static final String DISABLE_FIX_STARTBIZ_MOVE_MAP_TO_RGEO = "map_disable_fix_startbiz_move_map_to_rgeo";

    private static final String KF_HOMEPAGE_BESTVIEW_MAPLEVEL_AB = "kf_homepage_bestview_maplevel_AB";
    private static final String MAP_HOMEPAGE_BESTVIEW_MAPLEVEL_ANDROID = "map_homepage_bestview_maplevel_android";
    private static final String MAP_CONFIRMSTART_BESTVIEW_MAPLEVEL_ANDROID = "map_confirmstart_bestview_maplevel_android";

    private static final String NORMAL_MAPLEVEL = "normal_maplevel";
    private static final String MIN_MAPLEVEL = "min_maplevel";
    private static final String NORMAL_MAPLEVEL_WIDGET = "normal_maplevel_widget";
    private static final String MIN_MAPLEVEL_WIDGET = "min_maplevel_widget";

    /**
     * Public, and the default for the two-argument getNormalMapLevel.
     */
    public static final float DEFAULT_LEVEL_17 = 17.0f;
    private static final float DEFAULT_LEVEL_14 = 14.0f;
    private static final float DEFAULT_LEVEL_18 = 18.0f;

    private static final float DEFAULT_ADSORB_RATE = 0.05f;

    /**
     * 地图最小级别
     *
     * @return level
     */
    public static float getMinMapLevel() {
        // This overload reads the kf_ AB toggle, not the per-scene toggles used by
        // getMinMapLevel(String, boolean). The value 14 serves both as the result when allow() is
        // false and as the parameter fallback.
        IToggle toggle = Apollo.getToggle(KF_HOMEPAGE_BESTVIEW_MAPLEVEL_AB);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(MIN_MAPLEVEL, DEFAULT_LEVEL_14).floatValue();
        }
        return DEFAULT_LEVEL_14;
    }

    private static final String ROAM_MAP_PICKUP_TITLE_FOLD_STRATEGY = "roam_mapPickUpTitle_foldStrategy";

    /**
     * Returns true with no Apollo lookup.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isRoamFoldEnabled() {
        IToggle apolloToggle = Apollo.getToggle(ROAM_MAP_PICKUP_TITLE_FOLD_STRATEGY);
        return apolloToggle.allow();
    }

    public static boolean isNearestAdsorbAfterPoiEnabled() {
        return Apollo.getToggle("android_enable_distance_adsorb_after_poi").allow();
    }

    /**
     * Picks a key by drag count: 0 gives max_range, 1 gives middle_range, 2 or more gives
     * min_range. A negative count, or a false allow(), gives 0.05.
     */
    public static float getAdsorbRate(int mapdragTimes) {
        IToggle toggle = Apollo.getToggle("drag_map_5-1-0");
        float nearestRate = DEFAULT_ADSORB_RATE;
        if (toggle.allow()) {
            if (mapdragTimes == 0) {
                // The value is read as a String and parsed. A non-String value throws
                // ClassCastException, and text that is not a number throws NumberFormatException.
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (mapdragTimes == 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.05"));
            } else if (mapdragTimes > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.05"));
            } else {
                nearestRate = DEFAULT_ADSORB_RATE;
            }
        }
        // allow() is called again here only for logging.
        MapPoiLog.log(TAG, "getAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

    public static float getNormalMapLevel() {
        // The no-argument form reads the confirm-start toggle and defaults to 18. The two-argument
        // form reads the homepage toggle and defaults to 17.
        IToggle toggle = Apollo.getToggle(MAP_CONFIRMSTART_BESTVIEW_MAPLEVEL_ANDROID);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(NORMAL_MAPLEVEL, DEFAULT_LEVEL_18).floatValue();
        }
        return DEFAULT_LEVEL_18;
    }

    public static float getMinMapLevel(String sceneName, boolean isWidget) {
        float minLevel = DEFAULT_LEVEL_14;
        // The constant is the receiver of equals, so a null or unknown scene name skips both
        // branches and returns 14.
        if (MapScene.HOMEPAGE.equals(sceneName)) {
            IToggle toggle = Apollo.getToggle(MAP_HOMEPAGE_BESTVIEW_MAPLEVEL_ANDROID);
            if (toggle.allow()) {
                minLevel = toggle.getExperiment().getParam(isWidget ? MIN_MAPLEVEL_WIDGET : MIN_MAPLEVEL, DEFAULT_LEVEL_14).floatValue();
            }
        } else if (MapScene.PICKUP_CONFIRM.equals(sceneName)) {
            // isWidget is ignored in this branch: "pickupconfirm" with allow() true always reads
            // min_maplevel.
            IToggle toggle = Apollo.getToggle(MAP_CONFIRMSTART_BESTVIEW_MAPLEVEL_ANDROID);
            if (toggle.allow()) {
                minLevel = toggle.getExperiment().getParam(MIN_MAPLEVEL, DEFAULT_LEVEL_14).floatValue();
            }
        }
        return minLevel;
    }

    public static float getNormalMapLevel(boolean isWidget, boolean fitLane) {
        float normalLevel = DEFAULT_LEVEL_17;
        IToggle toggle = Apollo.getToggle(MAP_HOMEPAGE_BESTVIEW_MAPLEVEL_ANDROID);
        if (toggle.allow()) {
            // fitLane takes precedence over isWidget. For example, isWidget=true with fitLane=true
            // reads normal_maplevel, not normal_maplevel_widget.
            if (fitLane) {
                return toggle.getExperiment().getParam(NORMAL_MAPLEVEL, DEFAULT_LEVEL_17).floatValue();
            }
            normalLevel = toggle.getExperiment().getParam(isWidget ? NORMAL_MAPLEVEL_WIDGET : NORMAL_MAPLEVEL, DEFAULT_LEVEL_17).floatValue();
        }
        return normalLevel;
    }


    private static final String REMOVE_REGO_REPLACE = "remove_rego_replace";

    /**
     * Only allow() is consulted; no experiment parameter is read.
     */
    public static boolean isDisableFixStartbizMoveMapToRgeo() {
        IToggle apolloToggle = Apollo.getToggle(DISABLE_FIX_STARTBIZ_MOVE_MAP_TO_RGEO);
        return apolloToggle.allow();
    }

    private static final String REMOVE_FENCE_BEFORE_REQUEST = "remove_fence_before_request";
    private static final String MAP_BUG_FIX_RESET_CONTROL = "map_bug_fix_reset_control";

    /**
     * Unlike the other getters, this one does not check allow(). Only an
     * Integer exactly equal to 1 gives true, and a non-Integer value throws ClassCastException.
     */
    public static boolean isRemoveRegoReplace() {
        IToggle toggle = Apollo.getToggle(MAP_BUG_FIX_RESET_CONTROL);

        return toggle.getExperiment().getParam(REMOVE_REGO_REPLACE, 0) == 1;
    }

    public static boolean isRemoveFenceBeforeRequest() {
        IToggle toggle = Apollo.getToggle(MAP_BUG_FIX_RESET_CONTROL);

        // Shares its toggle with isRemoveRegoReplace and, like it, skips allow(), so only this
        // parameter decides. The default 0 gives false, and a non-Integer value throws
        // ClassCastException.
        return toggle.getExperiment().getParam(REMOVE_FENCE_BEFORE_REQUEST, 0) == 1;
    }

}

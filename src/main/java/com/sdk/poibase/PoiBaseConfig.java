/*
 * Holds process-wide SDK settings: version and map name constants, a DEBUG flag fixed at class
 * load, and an enabled switch read and written through static methods.
 */
package com.sdk.poibase;

public class PoiBaseConfig {

    public static final String VERSION_1_0_1 = "1.0.1";
    public static final String VERSION_1_0_2 = "1.0.2";
    public static final String MAP_DEFAULT = "map_default";
    /**
     * Assigned false in the static block below.
     */
    public static final boolean DEBUG;

    /**
     * Starts false until setEnabled is called.
     */
    private static boolean enabled = false;

    static {
        DEBUG = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        PoiBaseConfig.enabled = enabled;
    }

    /**
     * An inner class holding integer error code constants.
     */
    public class ErrorCodes {
        public static final int CODE_666 = 666;
        public static final int CODE_310 = 310;
        public static final int CODE_362 = 362;
    }


}

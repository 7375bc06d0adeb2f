// Stand-in for the analytics SDK's configuration flags (com.didichuxing.omega.sdk.common.OmegaConfig).
package com.didichuxing.omega.sdk.common;

public class OmegaConfig {

    /** Whether the SDK was initialised; nothing here initialises it, and tracking works either way. */
    public static boolean IS_INIT = false;
}

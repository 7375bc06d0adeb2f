package com.didi.common.map;

/**
 * Map vendors a map view can run on. DMAP_ONLY asks for the own map without any fallback.
 */
public enum MapVendor {
    GOOGLE,
    DIDI,
    TENCENT,
    DMAP_ONLY
}

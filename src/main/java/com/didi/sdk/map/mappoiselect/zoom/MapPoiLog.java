package com.didi.sdk.map.mappoiselect.zoom;

import android.util.Log;

/**
 * Log of the map POI selection.
 */
public class MapPoiLog {
    private MapPoiLog() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}

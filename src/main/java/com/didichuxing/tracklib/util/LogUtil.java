/*
 * Writes every message at debug priority under the tag SecurityTracker.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "SecurityTracker";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}

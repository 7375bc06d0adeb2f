package com.peltelin.driver.util;

import android.util.Log;

/**
 * Records hook events: one line per event in the Android log under the tag "HookEvent", giving the
 * event type, the extra text and the caller's stack.
 */
public final class LogUtil {

    public static final String TAG = "HookEvent";

    public static void log(String type, String stack, String extra) {
        Log.i(TAG, "type=" + type + " extra=" + extra + "\n" + stack);
    }
}

/*
 * Writes mode-settings messages to the Android log at info level under one tag.
 */
package com.didi.sdk.business.core.modesettings;

import android.util.Log;

/**
 * Log of the mode settings.
 */
public final class ModeSettingsLogger {

    private static final String TAG = "ModeSettings";

    private ModeSettingsLogger() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}

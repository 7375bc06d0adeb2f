package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's log: every line goes to the Android log under the tag "LogService".
 */
public final class LogService {

    public static final String TAG = "LogService";

    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void debug(String msg) {
        Log.d(TAG, msg);
    }

    public void error(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }

    public void printLog(String msg) {
        Log.i(TAG, msg);
    }
}

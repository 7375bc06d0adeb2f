/*
 * Passes info and error messages, with the caller's own tag, to Android's log at info and error
 * priority through one shared instance.
 */
package com.didi.tools.performance.scheme.util;

/**
 * The scheme's log, written to android.util.Log.
 */
public class Log {
    private static final Log INSTANCE = new Log();

    public static Log get() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public void error(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}

// Stand-in for the outside logging SDK (com.logging.core): writes each line to android.util.Log.
package com.logging.core.internal;

import android.util.Log;

public class Logger {

    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}

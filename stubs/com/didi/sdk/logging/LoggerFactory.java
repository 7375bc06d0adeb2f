// Stand-in for the logger factory of the outside logging SDK (com.didi.sdk.logging): its loggers
// write to the Android log under the tag they were made for.
package com.didi.sdk.logging;

import android.util.Log;

public class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(final String tag) {
        return new Logger() {
            @Override
            public void error(String format, Object... args) {
                Log.e(tag, String.format(format, args));
            }

            @Override
            public void info(String format, Object... args) {
                Log.i(tag, String.format(format, args));
            }

            @Override
            public void error(String msg, Throwable tr) {
                Log.e(tag, msg, tr);
            }

            @Override
            public void warn(String format, Object... args) {
                Log.w(tag, String.format(format, args));
            }

            @Override
            public void warn(String msg, Throwable tr) {
                Log.w(tag, msg, tr);
            }
        };
    }
}

// Stand-in for the logger type of the outside logging SDK (com.didi.sdk.logging): the five calls
// the code makes.
package com.didi.sdk.logging;

public interface Logger {
    /** Error line; the message is a format for the args. */
    void error(String format, Object... args);

    /** Info line; the message is a format for the args. */
    void info(String format, Object... args);

    /** Error line with a throwable. */
    void error(String msg, Throwable tr);

    /** Warn line; the message is a format for the args. */
    void warn(String format, Object... args);

    /** Warn line with a throwable. */
    void warn(String msg, Throwable tr);
}

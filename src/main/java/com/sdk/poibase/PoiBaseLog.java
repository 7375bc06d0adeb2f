/*
 * Static logging helper for the SDK. Each public level method calls logSafely, which calls log and
 * swallows any exception from it. log writes to Android logcat when logcatEnabled is true, and to
 * the Logger for INFO and above when loggerEnabled is true. buildRecord can derive a tag and a
 * file:line location from the calling stack frame. The package-private setters switch the outputs
 * and can replace the Logger with one writing to a directory.
 */
package com.sdk.poibase;

import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

import java.io.File;

/**
 * 日志
 *
 */
public class PoiBaseLog {

    private static final String TAG = "PoiBaseSDK";
    /**
     * Replaced by setFileLogger; otherwise it is the factory logger for TAG.
     */
    private static Logger logger = LoggerFactory.getLogger(TAG);
    /**
     * Logcat output is off and Logger output is on by default.
     */
    private static boolean logcatEnabled = false;
    private static boolean loggerEnabled = true;

    private PoiBaseLog() {
    }

    static void setLogcatEnabled(boolean enabled) {
        logcatEnabled = enabled;
    }

    static void setLoggerEnabled(boolean enabled) {
        loggerEnabled = enabled;
    }

    /**
     * The logger is swapped only for an existing directory; a null, missing or non-directory path
     * keeps the current logger.
     */
    static void setFileLogger(File dirFile) {
        if (dirFile != null && dirFile.exists() && dirFile.isDirectory()) {
            logger = new FileLogger(dirFile);
        }
    }


    /**
     * Reads the frame at index 5 of the current thread's stack, which depends on how many calls
     * lie between the logging entry point and this method. The tag is the file name before its
     * first dot, for example "PoiBaseLog.java" gives "PoiBaseLog", otherwise the simple class name
     * after the last dot. The location looks like " (PoiBaseLog.java:147) ". A non-empty tag
     * argument overrides the derived tag.
     */
    private static LogRecord buildRecord(String tag) {
        LogRecord record = new LogRecord();
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements != null && elements.length > 5) {
            StackTraceElement e = elements[5];
            String className = e.getClassName();
            if (!TextUtils.isEmpty(className)) {
                String fileName = e.getFileName();
                if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
                    fileName = fileName.substring(0, fileName.indexOf("."));
                } else {
                    fileName = "";
                }
                record.tag = TextUtils.isEmpty(fileName) ? className.substring(className.lastIndexOf(".") + 1, className.length()) : fileName;
                record.location = " (" + e.getFileName() + ":" + e.getLineNumber() + ") ";
            }
        }
        if (!TextUtils.isEmpty(tag)) {
            record.tag = tag;
        }
        return record;
    }

    /**
     * Catches failures such as a format string that does not match its arguments, so logging never
     * throws into the caller.
     */
    private static void logSafely(int priority, Throwable tr, String tag, String msg, Object... args) {
        try {
            log(priority, tr, tag, msg, args);
        } catch (Exception e1) {
        }
    }

    private static void log(int priority, Throwable tr, String tag, String msg, Object... args) {
        // Returns only when there is neither a message nor a throwable; a throwable alone still
        // logs with an empty message.
        if (TextUtils.isEmpty(msg) && tr == null) {
            return;
        }
        String formatMsg = null;
        // Uses the caller's tag and an empty location, so the logcat line ends with a space.
        LogRecord record = new LogRecord(tag, "");
        if (logcatEnabled) {
            // String.format runs only for a non-empty message, and the result is reused for the
            // Logger below.
            formatMsg = TextUtils.isEmpty(msg) ? "" : String.format(msg, args);
            String logMsg = new StringBuffer()
                    .append(record.tag)
                    .append(" ")
                    .append(formatMsg)
                    .append(" ")
                    .append(record.location).toString();
            if (!TextUtils.isEmpty(logMsg)) {
                switch (priority) {
                    // ASSERT-level messages are dropped on logcat.
                    case Log.ASSERT:
                        break;
                    case Log.DEBUG:
                        Log.d(tag, logMsg);
                        break;
                    case Log.ERROR:
                        Log.e(tag, logMsg, tr);
                        break;
                    case Log.INFO:
                        Log.i(tag, logMsg);
                        break;
                    case Log.VERBOSE:
                        Log.v(tag, logMsg);
                        break;
                    case Log.WARN:
                        Log.w(tag, logMsg, tr);
                        break;
                    default:
                        break;
                }
            }
        }

        // Android priorities rise from VERBOSE 2 to ASSERT 7, so INFO, WARN, ERROR and ASSERT pass
        // this check; ASSERT then falls into an empty case.
        if (loggerEnabled && priority >= Log.INFO) {
            formatMsg = formatMsg == null ? (TextUtils.isEmpty(msg) ? "" : String.format(msg, args)) : formatMsg;
            switch (priority) {
                case Log.ASSERT:
                    break;
                case Log.DEBUG:
                    break;
                case Log.ERROR:
                    if (tr == null) {
                        logger.error("%s %s", record.tag, formatMsg);
                    } else {
                        // With a throwable, the message is formatted first, because this Logger
                        // call takes a finished string plus the throwable.
                        logger.error(String.format("%s %s", record.tag, formatMsg), tr);
                    }
                    break;
                case Log.INFO:
                    logger.info("%s %s", record.tag, formatMsg);
                    break;
                case Log.VERBOSE:
                    break;
                case Log.WARN:
                    if (tr == null) {
                        logger.warn("%s %s", record.tag, formatMsg);
                    } else {
                        logger.warn(String.format("%s %s", record.tag, formatMsg), tr);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    public static void verbose(String tag, String message, Object... args) {
        logSafely(Log.VERBOSE, null, tag, message, args);
    }

    public static void debug(String tag, String message, Object... args) {
        logSafely(Log.DEBUG, null, tag, message, args);
    }

    public static void info(String tag, String message, Object... args) {
        logSafely(Log.INFO, null, tag, message, args);
    }

    public static void warn(String tag, String message, Object... args) {
        logSafely(Log.WARN, null, tag, message, args);
    }

    /**
     * The message is null, so only the throwable is logged, with an empty message text.
     */
    public static void warn(String tag, Throwable thr) {
        logSafely(Log.WARN, thr, tag, null);
    }

    /**
     * Both tag and message are null; only the throwable carries content.
     */
    public static void warn(Throwable thr) {
        logSafely(Log.WARN, thr, null, null);
    }

    public static void error(String tag, Throwable thr, String message, Object... args) {
        logSafely(Log.ERROR, thr, tag, message, args);
    }

    public static void error(String tag, String message, Object... args) {
        logSafely(Log.ERROR, null, tag, message, args);
    }

    public static void error(String tag, Throwable thr) {
        logSafely(Log.ERROR, thr, tag, null);
    }

    public static void error(Throwable thr) {
        logSafely(Log.ERROR, thr, null, null);
    }

    /**
     * Holds a tag and a location, each defaulting to an empty string.
     */
    private static class LogRecord {
        private String tag = "";
        private String location = "";

        private LogRecord() {
        }

        private LogRecord(String tag, String location) {
            this.tag = tag;
            this.location = location;
        }

    }

}

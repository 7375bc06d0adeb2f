/*
 * Implements the Logger interface by formatting each message and appending it as one line to
 * poibase.log. Every public method funnels into write with a level of E, W or I.
 */
package com.sdk.poibase;

import android.util.Log;

import com.didi.sdk.logging.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logger that appends each line, with time and level, to poibase.log in the given folder.
 */
public class FileLogger implements Logger {
    static final String FILE_NAME = "poibase.log";

    private final File file;

    public FileLogger(File dir) {
        this.file = new File(dir, FILE_NAME);
    }

    @Override
    public void error(String format, Object... args) {
        write("E", String.format(format, args));
    }

    @Override
    public void info(String format, Object... args) {
        write("I", String.format(format, args));
    }

    @Override
    public void error(String msg, Throwable tr) {
        // The Throwable's stack trace follows on new lines; a null tr gives an empty trace.
        write("E", msg + "\n" + Log.getStackTraceString(tr));
    }

    @Override
    public void warn(String format, Object... args) {
        write("W", String.format(format, args));
    }

    @Override
    public void warn(String msg, Throwable tr) {
        write("W", msg + "\n" + Log.getStackTraceString(tr));
    }

    /**
     * Synchronized so lines from threads sharing this logger do not interleave; the file is opened
     * in append mode and closed again on each call.
     */
    private synchronized void write(String level, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + level + " " + msg + "\n");
        } catch (IOException e) {
            // Write failures, such as a missing folder, go only to logcat and never reach the
            // caller.
            Log.w("FileLogger", "cannot write " + file, e);
        }
    }
}

/*
 * Checks how PoiBaseLog routes messages. Each info, warn and error reaches its logger, seen here
 * under the PoiBaseSDK tag as the caller's tag plus the message. While logcat is enabled, they
 * also go to logcat under the caller's tag, and debug goes only to logcat. setFileLogger switches
 * the logger to a file only when it is given a directory.
 */
package com.sdk.poibase;

import static org.junit.Assert.*;

import android.util.Log;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseLogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Flattens the items of one tag into lines of numeric level and message, in logging order.
     */
    private static String lines(String tag) {
        StringBuilder sb = new StringBuilder();
        for (LogItem item : ShadowLog.getLogsForTag(tag)) {
            sb.append(item.type).append(' ').append(item.msg).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void routesLevelsToLoggerAndLogcat() throws Exception {
        ShadowLog.clear();
        PoiBaseLog.setLogcatEnabled(true);
        PoiBaseLog.info("Map", "zoom %d", 17);
        PoiBaseLog.debug("Map", "debug only");
        PoiBaseLog.warn("Map", "slow %s", "tile");
        PoiBaseLog.error("Map", new IllegalStateException("boom"));
        // The %d pattern can't take a string, so this call logs nothing to the logger and doesn't
        // throw.
        PoiBaseLog.error("Map", "bad %d", "not a number");
        PoiBaseLog.setLogcatEnabled(false);
        PoiBaseLog.info("Map", "quiet");

        // The error with an exception logs an empty message that carries the exception, and the
        // last info still reaches the logger after logcat is turned off.
        assertEquals(Log.INFO + " Map zoom 17\n" + Log.WARN + " Map slow tile\n"
                + Log.ERROR + " Map \n" + Log.INFO + " Map quiet\n", lines("PoiBaseSDK"));
        String logcat = lines("Map");
        assertTrue(logcat.contains(Log.INFO + " Map zoom 17"));
        assertTrue(logcat.contains(Log.DEBUG + " Map debug only"));
        assertFalse(logcat.contains("quiet"));
        assertEquals("boom", ShadowLog.getLogsForTag("PoiBaseSDK").get(2).throwable.getMessage());

        // Neither a missing path nor a plain file replaces the current logger.
        PoiBaseLog.setFileLogger(new File(tmp.getRoot(), "missing"));
        PoiBaseLog.setFileLogger(tmp.newFile("plain"));
        PoiBaseLog.info("Map", "kept logger");
        assertTrue(lines("PoiBaseSDK").contains("kept logger"));

        // With a directory, messages go to FileLogger.FILE_NAME inside it, each line ending in a
        // one-letter level, the tag and the message, and they no longer reach the earlier logger.
        PoiBaseLog.setFileLogger(tmp.getRoot());
        PoiBaseLog.warn("Map", "to file %d", 1);
        String file = new String(Files.readAllBytes(new File(tmp.getRoot(), FileLogger.FILE_NAME).toPath()));
        assertTrue(file, file.endsWith(" W Map to file 1\n"));
        assertFalse(lines("PoiBaseSDK").contains("to file"));
    }
}

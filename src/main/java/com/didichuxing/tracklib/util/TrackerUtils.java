/*
 * Opens the private preferences file named security_tracker, and prunes timestamped queues by age.
 */
package com.didichuxing.tracklib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.TimestampedData;

import java.util.Iterator;
import java.util.Queue;

public class TrackerUtils {

    private static final String PREFERENCES_NAME = "security_tracker";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        // A fresh editor on each call; nothing is stored until the caller applies or commits it.
        return getPreferences(context).edit();
    }

    /**
     * Drops every item taken more than retentionMillis before now.
     */
    public static <T extends TimestampedData> void trimQueue(Queue<T> queue, long retentionMillis) {
        // The cutoff is taken once, for example now 10,000 and retention 3,000 give 7,000, so an
        // item at 6,999 is dropped and one at 7,000 kept.
        long oldestKept = System.currentTimeMillis() - retentionMillis;
        // Walks the whole queue without stopping at the first kept item, so out-of-order items are
        // still pruned; the queue's iterator must support remove.
        for (Iterator<T> it = queue.iterator(); it.hasNext(); ) {
            if (it.next().getTimeStamp() < oldestKept) {
                it.remove();
            }
        }
    }
}

/*
 * Buffers timestamped items in arrival order for a retention window. offer filters each item
 * twice: first against a minimum gap from the last accepted item, then, when duplicates are off,
 * against an equal timestamp. It appends the item and trims the queue by age through
 * TrackerUtils.trimQueue. latest tracks the last accepted item and drives both filters. The reads
 * copy matching items into a new list, except drain, which also empties the queue.
 */
package com.didichuxing.tracklib.store;

import com.didichuxing.tracklib.model.TimestampedData;
import com.didichuxing.tracklib.util.LogUtil;
import com.didichuxing.tracklib.util.TrackerUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TimedCollection<T extends TimestampedData> {

    private static final String TAG = "CacheCollection";

    /**
     * A concurrent queue, so other threads can iterate and poll it while items are offered.
     */
    private Queue<T> queue = new ConcurrentLinkedQueue<>();
    private long retentionMillis;
    private T latest;
    /**
     * 0 turns off the gap check in passesInterval.
     */
    private long minInterval = 0;
    private boolean allowDuplicates = true;

    public TimedCollection(long durationMillis, boolean allowDuplicates) {
        this.retentionMillis = durationMillis;
        this.allowDuplicates = allowDuplicates;
    }

    public TimedCollection(long durationMillis) {
        this(durationMillis, true);
    }


    /**
     * The filters run before the add, and latest is set only after the add, so a rejected item
     * never becomes the reference for the next check.
     */
    public void offer(T item) {
        if (item == null) {
            return;
        }
        if (!passesInterval(item)) {
            return;
        }
        if (!isNewTimestamp(item)) {
            return;
        }
        queue.add(item);
        TrackerUtils.trimQueue(queue, retentionMillis);
        latest = item;
    }

    private boolean isNewTimestamp(T current) {
        // Compares only with the last accepted item, not the whole queue. An equal timestamp that
        // arrives after a different one is still accepted.
        return allowDuplicates || latest == null || current.getTimeStamp() != latest.getTimeStamp();

    }

    /**
     * With minInterval 1000 and latest at 5000, an item at 5600 (diff 600) is dropped. Items at
     * 6000 or later pass, and so does 4000, because a negative diff passes. A diff of 0 passes
     * here and is left to isNewTimestamp.
     */
    private boolean passesInterval(T current) {
        if (minInterval > 0 && latest != null) {
            long diff = current.getTimeStamp() - latest.getTimeStamp();
            if (diff > 0 && diff < minInterval) {
                return false;
            }
        }
        return true;
    }

    public void setAllowDuplicates(boolean allow) {
        allowDuplicates = allow;
    }

    public List<T> snapshot() {
        return new ArrayList<>(queue);
    }

    /**
     * The range is half-open, from startTime up to but not including endTime. A non-positive
     * bound, or an end not after the start, returns an empty list without scanning.
     */
    public List<T> rangeBetween(long startTime, long endTime) {
        LogUtil.log("[" + TAG + "] startMillis: " + startTime + " endMillis: "
                + endTime + " size: " + queue.size());

        List<T> result = new LinkedList<>();
        if (startTime <= 0
                || endTime <= 0
                || endTime <= startTime) {
            return result;
        }
        for (T item : queue) {
            if (item.getTimeStamp() >= startTime && item.getTimeStamp() < endTime) {
                result.add(item);
            }
        }
        return result;
    }

    public List<T> drain() {
        List<T> result = new LinkedList<>();
        T item;
        while ((item = queue.poll()) != null) {
            result.add(item);
        }
        return result;
    }

    public void clear() {
        queue.clear();
    }

    public long getRetentionMillis() {
        return retentionMillis;
    }

    public void setRetentionMillis(long durationMillis) {
        this.retentionMillis = durationMillis;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    public T peekFirst() {
        return queue.peek();
    }

    public void setMinInterval(long ms) {
        minInterval = ms;
    }

    public long getMinInterval() {
        return minInterval;
    }

    public T getLatest() {
        return latest;
    }

    /**
     * Uses the head, the earliest inserted item, and the wall clock. An empty queue gives false.
     */
    public boolean isOlderThan(long ms) {
        T first = peekFirst();
        return first != null && System.currentTimeMillis() - first.getTimeStamp() >= ms;
    }

    /**
     * With 5 items and maxItemCount 3, startIndex is 2, so the first two are skipped and items 3
     * to 5 come back in order. If maxItemCount exceeds the size, every item is returned. A
     * negative maxItemCount makes the ArrayList constructor throw IllegalArgumentException.
     */
    public List<T> takeLast(int maxItemCount) {
        List<T> result = new ArrayList<>(maxItemCount);
        int size = queue.size();
        int startIndex = size - maxItemCount;
        if (startIndex < 0) {
            startIndex = 0;
        }
        int index = 0;
        for (T item : queue) {
            ++index;
            if (index <= startIndex) continue;
            result.add(item);
        }
        return result;
    }
}

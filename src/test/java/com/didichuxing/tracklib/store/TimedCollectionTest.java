/*
 * Exercises TimedCollection, which keeps timestamped items in the order they were accepted. An
 * offer closer than the minimum interval to the last accepted timestamp is dropped, and so is a
 * repeat of it. Items past the retention window are trimmed when a later offer arrives. The last
 * test covers range queries, tail reads, the age check and drain, and shows that an empty
 * collection is not older than anything.
 */
package com.didichuxing.tracklib.store;

import static org.junit.Assert.*;

import com.didichuxing.tracklib.model.TimestampedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimedCollectionTest {

    static TimestampedData at(long t) {
        return () -> t;
    }

    static List<Long> times(List<TimestampedData> items) {
        List<Long> out = new ArrayList<>();
        for (TimestampedData d : items) out.add(d.getTimeStamp());
        return out;
    }

    @Test
    public void intervalAndDuplicatesCompareWithLastAccepted() {
        long now = System.currentTimeMillis();
        TimedCollection<TimestampedData> c = new TimedCollection<>(60_000, false);
        c.setMinInterval(100);
        // The numbers are ages before now. now-2000 lies 1100 before the last accepted now-900,
        // yet it is kept. The final now-900 is also kept, because only the last accepted item
        // counts, not every earlier one.
        for (long t : new long[]{1000, 950, 900, 900, 850, 2000, 900}) {
            c.offer(at(now - t));
        }
        // 950 is 50 after 1000; the first 850 is 50 after 900; repeats of the latest are dropped
        assertEquals(List.of(now - 1000, now - 900, now - 2000, now - 900), times(c.snapshot()));
    }

    @Test
    public void trimsItemsPastRetention() {
        long now = System.currentTimeMillis();
        TimedCollection<TimestampedData> c = new TimedCollection<>(60_000);
        c.offer(at(now - 5000));
        // Shrinking retention to 1000 trims the item that is 5000 old on the next offer.
        c.setRetentionMillis(1000);
        c.offer(at(now));
        assertEquals(List.of(now), times(c.snapshot()));
    }

    @Test
    public void rangeTakeLastDrainAndAge() {
        TimedCollection<TimestampedData> c = new TimedCollection<>(Long.MAX_VALUE);
        assertFalse(c.isOlderThan(0));
        for (long t = 100; t <= 500; t += 100) c.offer(at(t));
        // The range includes 200 and excludes 400. A start of 0, below the oldest timestamp 100,
        // gives an empty result rather than being clamped, and so does an empty range.
        assertEquals(List.of(200L, 300L), times(c.rangeBetween(200, 400)));
        assertTrue(c.rangeBetween(0, 400).isEmpty());
        assertTrue(c.rangeBetween(400, 400).isEmpty());
        assertEquals(List.of(400L, 500L), times(c.takeLast(2)));
        // Asking for more items than are held returns all five.
        assertEquals(5, c.takeLast(9).size());
        assertTrue(c.isOlderThan(System.currentTimeMillis() - 100));
        assertFalse(c.isOlderThan(System.currentTimeMillis()));
        assertEquals(List.of(100L, 200L, 300L, 400L, 500L), times(c.drain()));
        assertTrue(c.isEmpty());
    }
}

/*
 * Pins down BoundedQueue's eviction and draining. When the queue is full, the oldest item goes to
 * the eviction callback and the new one is kept. Null offers are ignored. snapshot returns a list
 * that later removals do not change, and drainAll empties the queue.
 */
package com.didichuxing.tracklib.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BoundedQueueTest {

    @Test
    public void evictsOldestFirstDropsNullDrainsAndSnapshotsACopy() {
        List<Integer> evicted = new ArrayList<>();
        BoundedQueue<Integer> q = new BoundedQueue<>(2, evicted::add);
        q.offer(1);
        // Ignored: it takes no slot and never reaches the callback, so with capacity 2 the
        // evictions are 1, then 2.
        q.offer(null);
        q.offer(2);
        q.offer(3);
        q.offer(4);
        assertEquals(Arrays.asList(1, 2), evicted);
        List<Integer> snapshot = q.snapshot();
        q.pollFirst();
        assertEquals(Arrays.asList(3, 4), snapshot);
        q.offer(5);
        assertEquals(Arrays.asList(4, 5), q.drainAll());
        assertEquals(0, q.size());
        assertTrue(q.drainAll().isEmpty());
    }

    @Test(timeout = 5000)
    public void withoutCapacityOnlyTheNewestItemStays() {
        List<Integer> evicted = new ArrayList<>();
        // Capacity 0 still keeps one item: offering 2 evicts 1, and 2 stays. The timeout fails the
        // test if offering never returns.
        BoundedQueue<Integer> q = new BoundedQueue<>(0, evicted::add);
        q.offer(1);
        q.offer(2);
        assertEquals(Arrays.asList(1), evicted);
        assertEquals(Arrays.asList(2), q.snapshot());
    }
}

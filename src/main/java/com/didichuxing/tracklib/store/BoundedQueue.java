package com.didichuxing.tracklib.store;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {

    private int capacity;
    private Deque<T> items = new LinkedList<>();
    private EvictListener<T> evictListener;

    public BoundedQueue(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity, EvictListener<T> listener) {
        this(capacity);
        if (listener != null) {
            evictListener = listener;
        }
    }

    /**
     * Null items are dropped, so a null from poll or peek always means the queue is empty.
     */
    public void offer(T item) {
        if (item == null) {
            return;
        }

        // Evicts from the head, oldest first, until there is room, and reports each evicted item
        // to the listener before the new item is added. A capacity of 0 or less keeps only the new
        // item.
        while (!items.isEmpty() && items.size() >= capacity) {
            T evicted = items.poll();
            if (evictListener != null) {
                evictListener.onEvict(evicted);
            }
        }

        items.add(item);
    }

    /**
     * Empties the queue and returns its items oldest first.
     */
    public List<T> drainAll() {
        List<T> result = new ArrayList<>(items.size());
        T item;
        while ((item = items.poll()) != null) {
            result.add(item);
        }
        return result;
    }

    public T peek() {
        return items.peek();
    }

    public T peekLast() {
        return items.peekLast();
    }

    public T pollFirst() {
        return items.pollFirst();
    }

    public void clear() {
        items.clear();
    }

    /**
     * A copy, so later changes to the queue do not show up in it.
     */
    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    public int size() {
        return items.size();
    }

    public interface EvictListener<T> {
        void onEvict(T evicted);
    }
}

package com.didichuxing.tracklib.model;

/**
 * An item of tracked data with the time it was taken, in epoch milliseconds.
 */
public interface TimestampedData {
    long getTimeStamp();
}

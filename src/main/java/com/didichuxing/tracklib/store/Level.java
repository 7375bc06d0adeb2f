/*
 * Three ascending severity values: low 1, medium 2, high 3.
 */
package com.didichuxing.tracklib.store;

public interface Level {
    int low = 1;
    int medium = 2;
    int high = 3;
}

/*
 * Checks the zoom code table: keys 1 to 10 map to fixed codes, keys outside that range give 0, and
 * the default and maximum codes are 30 and 120.
 */
package com.didi.sdk.map.mappoiselect.zoom;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ZoomConstantsTest {

    @Test
    public void codesPerKeyAndOutside() {
        // Entry key - 1 holds the code expected for each key.
        int[] expected = {85, 90, 100, 95, 95, 75, 70, 65, 73, 74};
        for (int key = 1; key <= 10; key++) {
            assertEquals("key " + key, expected[key - 1], ZoomConstants.getCode(key));
        }
        assertEquals(0, ZoomConstants.getCode(0));
        assertEquals(0, ZoomConstants.getCode(11));
        assertEquals(30, ZoomConstants.getDefaultCode());
        assertEquals(120, ZoomConstants.getMaxCode());
    }
}

/*
 * Tests BoxEntry's geometry checks on boxes given by centre x, y, width and height. overlaps is
 * strict, so boxes that only touch do not count. intersects also accepts the second box shifted
 * left by the first box's width. overlapsWithin subtracts both half sizes and 2p from the centre
 * distance. Ordering looks at centre x only.
 */
package com.didi.sdk.map.common.base.collision.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoxEntryTest {

    /**
     * Wraps a minimal Box whose only meaningful values are position and size; status, level and
     * reset do nothing.
     */
    private static BoxEntry box(double x, double y, float w, float h) {
        return new BoxEntry(new Box() {
            public double getX() { return x; }
            public double getY() { return y; }
            public int getStatus() { return ZERO; }
            public void setStatus(int status) { }
            public void setLevel(int level) { }
            public float getWidth() { return w; }
            public float getHeight() { return h; }
            public void reset() { }
            public int compareTo(Box o) { return 0; }
        });
    }

    @Test
    public void overlapsIsStrict() {
        // Widths 8 and 12 give half widths 4 + 6 = 10, so centres 9 apart overlap and centres 10
        // apart only touch; heights 4 and 4 at y 0 and 4 touch the same way.
        assertTrue(box(0, 0, 8, 4).overlaps(box(9, 0, 12, 4)));
        assertFalse(box(0, 0, 8, 4).overlaps(box(10, 0, 12, 4)));
        assertFalse(box(0, 0, 8, 4).overlaps(box(0, 4, 8, 4)));
    }

    @Test
    public void intersectsAlsoChecksTheSecondShiftedLeftByTheFirstWidth() {
        assertTrue(box(0, 0, 8, 4).intersects(box(9, 0, 12, 4)));
        // no direct overlap (dx = 18 - 10 = 8), but 18 - 10 shifted by w1 = 10 overlaps
        assertFalse(box(0, 0, 10, 4).overlaps(box(18, 0, 10, 4)));
        assertTrue(box(0, 0, 10, 4).intersects(box(18, 0, 10, 4)));
        // At x 40 even the shifted distance of 30 exceeds 10; at y 10 the vertical distance
        // exceeds the half heights 2 + 2 in either form.
        assertFalse(box(0, 0, 10, 4).intersects(box(40, 0, 10, 4)));
        assertFalse(box(0, 0, 10, 4).intersects(box(18, 10, 10, 4)));
    }

    @Test
    public void overlapsWithinSubtractsHalfWidthsAndTwoP() {
        // Gap is dx minus both half widths minus 2p: 15 - 10 - 2 = 3 stays positive, while 15 - 10
        // - 6 = -1 counts as overlap.
        assertFalse(box(0, 0, 10, 4).overlapsWithin(box(15, 0, 10, 4), 1));
        assertTrue(box(0, 0, 10, 4).overlapsWithin(box(15, 0, 10, 4), 3));
        // a wide box on the left, a narrow one 14 - 10 - 1 = 3 apart
        assertFalse(box(0, 0, 20, 4).overlapsWithin(box(14, 0, 2, 4), 0));
        // y margin is 2p beyond the half heights: 10 - 4 - 2*2 = 2, 10 - 4 - 2*4 < 0
        assertFalse(box(0, 0, 10, 4).overlapsWithin(box(1, 10, 10, 4), 2));
        assertTrue(box(0, 0, 10, 4).overlapsWithin(box(1, 10, 10, 4), 4));
    }

    @Test
    public void comparesByCenterXOnly() {
        // Results are -1, 0 or 1 from x alone; differing y and sizes have no effect.
        assertEquals(-1, box(1, 0, 1, 1).compareTo(box(2, 9, 1, 1)));
        assertEquals(1, box(3, 0, 1, 1).compareByX(box(2, 0, 1, 1)));
        assertEquals(0, box(2, 0, 1, 1).compareTo(box(2, 50, 5, 5)));
    }
}

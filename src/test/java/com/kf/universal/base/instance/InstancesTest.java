/*
 * Checks Instances, a per-class cache. getInstance builds one object, even through a private
 * constructor, and returns that same object until remove or clear drops it. When construction
 * throws, or the class is an interface such as Runnable, it returns null and caches nothing, so
 * the next call tries again.
 */
package com.kf.universal.base.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class InstancesTest {

    static class Hidden {
        private Hidden() {
        }
    }

    static class Failing {
        /**
         * Counts constructor runs. It is static, so the test resets it first.
         */
        static int attempts;

        Failing() {
            attempts++;
            throw new IllegalStateException();
        }
    }

    @Test
    public void cachesOnePerClassAndRebuildsAfterRemoveOrClear() {
        Hidden first = Instances.getInstance(Hidden.class);
        assertNotNull(first);
        assertSame(first, Instances.getInstance(Hidden.class));
        Instances.remove(Hidden.class);
        Hidden second = Instances.getInstance(Hidden.class);
        assertNotSame(first, second);
        Instances.clear();
        assertNotSame(second, Instances.getInstance(Hidden.class));
    }

    @Test
    public void failedConstructionGivesNullAndIsTriedAgain() {
        Failing.attempts = 0;
        assertNull(Instances.getInstance(Failing.class));
        assertNull(Instances.getInstance(Failing.class));
        assertNull(Instances.getInstance(Runnable.class));
        // Two calls gave two attempts, so the failure was not cached.
        assertEquals(2, Failing.attempts);
    }
}

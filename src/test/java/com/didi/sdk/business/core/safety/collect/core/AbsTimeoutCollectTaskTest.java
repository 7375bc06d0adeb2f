/*
 * Checks the timeout and logout behaviour of a collect task built with a 1000 ms delay. After
 * startCollect, onTimeout runs once the main looper has advanced that far, and it does not run if
 * removeTimeout comes first. stopCollect runs when the account logs out while the task is
 * registered for login changes.
 */
package com.didi.sdk.business.core.safety.collect.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.login.DriverAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AbsTimeoutCollectTaskTest {

    /**
     * Counts each callback so every step can check exactly how many times it fired.
     */
    static class Task extends AbsTimeoutCollectTask {
        int timeouts;
        int stops;

        Task() {
            super(1000);
        }

        @Override
        public void onTimeout() {
            timeouts++;
        }

        @Override
        public void stopCollect() {
            stops++;
        }
    }

    @Test
    public void timesOutUnlessRemovedAndStopsOnLogout() {
        Task task = new Task();
        task.startCollect();
        // 999 ms is one short of the delay, so no timeout yet; the next millisecond reaches it.
        idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(0, task.timeouts);
        idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, task.timeouts);

        task.startCollect();
        // Removing the timeout right after the restart keeps the count at 1 through two full
        // seconds.
        task.removeTimeout();
        idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, task.timeouts);

        DriverInfoService.getInstance().addLoginStateChangedListener(task);
        DriverAccount.login("pid", "token", "phone", "car", "city");
        // Logging in alone must not stop collection; only the logout that follows does.
        assertEquals(0, task.stops);
        DriverAccount.logout();
        assertEquals(1, task.stops);
    }
}

/*
 * Posts and cancels delayed work on the main thread through one lazily created handler.
 * removeCallbacks cancels only pending posts of the same Runnable instance.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class ThreadUtils {

    private static Handler sMainHandler;

    private ThreadUtils() {
    }

    /**
     * Synchronized so that concurrent first calls create only one handler.
     */
    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        mainHandler().removeCallbacks(runnable);
    }
}

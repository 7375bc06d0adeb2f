// Stand-in for the base SDK's HandlerHolder (outside code): the main thread's handler and one worker thread's.
package com.didichuxing.dfbasesdk.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class HandlerHolder {
    private static HandlerThread worker;
    private static Handler workerHandler;
    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static synchronized Handler getWorkerHandler() {
        if (worker == null || !worker.isAlive()) {
            worker = new HandlerThread("onesdk-worker");
            worker.start();
            workerHandler = new Handler(worker.getLooper());
        }
        return workerHandler;
    }
}

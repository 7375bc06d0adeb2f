// Stand-in for the base SDK's LogUtils (outside code).
package com.didichuxing.dfbasesdk.utils;

import android.util.Log;

public final class LogUtils {
    public static void logError(Throwable th) {
        Log.e("OneSdk", String.valueOf(th.getMessage()), th);
    }
}

package com.didi.payment.base.utils;

import android.util.Log;

public class PayLogUtils {

    /** Writes a warning under tag, prefixed with the module name. */
    public static void logW(String module, String tag, String msg) {
        Log.w(tag, "[" + module + "] " + msg);
    }
}

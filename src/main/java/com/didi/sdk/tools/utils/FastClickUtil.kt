package com.didi.sdk.tools.utils

import android.os.SystemClock

/** Tells a repeated click apart: a click within [INTERVAL_MS] of the previous one is a fast click. */
object FastClickUtil {
    const val INTERVAL_MS = 500L
    private var lastClickTime = Long.MIN_VALUE

    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val sincePrevious = now - lastClickTime
        lastClickTime = now
        return sincePrevious in 0 until INTERVAL_MS
    }
}

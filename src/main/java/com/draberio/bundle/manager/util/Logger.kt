/*
 * Logs bundle-manager messages at debug or error priority under the core package's TAG.
 */
package com.draberio.bundle.manager.util

import android.util.Log
import com.draberio.bundle.manager.core.TAG

object Logger {

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}

package com.didi.tools.ultron.loader

/**
 * Told once how loading the native libraries ended.
 */
interface LoadCallback {
    fun onSuccess()

    fun onFailure(throwable: Throwable)
}

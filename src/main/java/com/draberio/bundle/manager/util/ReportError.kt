package com.draberio.bundle.manager.util

import com.draberio.bundle.manager.model.DRNBundleResult

/**
 * Builds a failed result with block, logs it and hands it to callback.
 */
fun reportError(callback: (DRNBundleResult) -> Unit, block: DRNBundleResult.() -> Unit) {
    val result = DRNBundleResult().apply(block)
    Logger.e("get bundle failed, $result")
    callback(result)
}

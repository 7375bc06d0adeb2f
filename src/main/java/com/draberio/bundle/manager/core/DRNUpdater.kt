/*
 * Checks one named bundle against the server and reports the outcome through a callback. The fetch
 * runs on the IO dispatcher. A missing or nonzero-code response becomes a FetchFailed result. A
 * success without data becomes NoUpdate. A success with data opens the update dialog, whose result
 * is logged and passed on.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.util.Logger
import com.draberio.bundle.manager.util.reportError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DRNUpdater {

    /**
     * Asks the server off the caller's thread; every ending reaches callback.
     */
    fun checkUpdateSingleBundle(bundleName: String, version: String, cancelable: Boolean, callback: (DRNBundleResult) -> Unit) {
        // Each call builds a fresh scope with no parent job, so no caller can cancel this work
        // through a shared scope.
        CoroutineScope(Dispatchers.IO).launch {
            val response = BundleRepository().fetchBundle(bundleName, version)
            if (response == null || response.code != 0) {
                Logger.e("checkUpdateSingleBundle, fetch 接口response = null")
                reportError(callback) {
                    setStatus(GetBundleStatus.FetchFailed.status)
                    setMessage(response?.message ?: "fetch failed")
                }
                return@launch
            }
            // A successful response without data means the given version is the latest.
            val bundle = response.data ?: return@launch callback(DRNBundleResult().apply {
                setStatus(GetBundleStatus.NoUpdate.status)
                setMessage(response.message)
            })
            // The dialog gets the name and version from the server's bundle, not the arguments.
            BundleUpdateDialog.show(bundle.name, bundle.version, cancelable) { result: DRNBundleResult ->
                Logger.d("bundle异步更新结果，$result")
                callback(result)
            }
        }
    }

}

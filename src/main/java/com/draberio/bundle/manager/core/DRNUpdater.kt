package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.util.Logger

object DRNUpdater {

    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val response = BundleRepository().fetchBundle(bundleName, "")
        // A null response or non-zero code aborts before any dialog is shown.
        if (response == null || response.code != 0) {
            Logger.e("checkUpdateSingleBundle, fetch 接口response = null")
            return
        }
        // A successful response without data returns silently, unlogged.
        val bundle = response.data ?: return
        BundleUpdateDialog.show(bundle.name, bundle.version, false) { result: DRNBundleResult ->
            Logger.d("bundle异步更新结果，$result")
        }
    }

}

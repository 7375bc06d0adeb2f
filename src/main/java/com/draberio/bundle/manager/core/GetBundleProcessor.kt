/*
 * Asks DRNUpdater to check one bundle for updates and passes its result to the caller's callback,
 * using a fixed name for the base bundle.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.util.reportError

class GetBundleProcessor {

  /**
   * check single Bundle by Name
   */
  fun getBundle(bundleName:String,callback: (DRNBundleResult) -> Unit) {
    // Empty names get a MissParams result and skip the update check.
    if (bundleName.isEmpty()) {
      reportError(callback) {
        setStatus(GetBundleStatus.MissParams.status)
        setMessage("bundleName是空")
      }
      return
    }
    DRNUpdater.checkUpdateSingleBundle(
      bundleName,
      "",
      true,
      callback
    )
  }

  fun getDRNBaseBundle(callback: (DRNBundleResult) -> Unit) {
    DRNUpdater.checkUpdateSingleBundle("drn-base",
      "",
      true,
      callback
    )
  }
}

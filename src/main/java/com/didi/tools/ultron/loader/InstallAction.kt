/*
 * Rebuilds SoRecords from SoLoader's pages, splitting them by status, once SoLoader is
 * initialized.
 */
package com.didi.tools.ultron.loader

import com.logging.core.internal.Logger

class InstallAction {

    suspend operator fun invoke() {
        Logger.getInstance().log(SoLoader.tag, "install")
        require(SoLoader.isInitialized) { "SoLoader is not initialized properly" }
        // Waits for an unfinished init job, so pages are read only after it completes.
        if (SoLoader.initJob.isActive) SoLoader.initJob.join()
        SoRecords.clear()
        Logger.getInstance().log(SoLoader.tag, "init job done records=${SoLoader.pages}")
        if (SoLoader.pages.isNotEmpty()) {
            // Status 0 pages become pending and status 1 pages become loaded; other statuses and
            // empty groups are skipped.
            SoLoader.pages.filter { it.status == 0 }.takeIf { it.isNotEmpty() }?.let {
                SoRecords.addPending(it)
            }
            SoLoader.pages.filter { it.status == 1 }.takeIf { it.isNotEmpty() }?.let {
                SoRecords.addLoaded(it)
            }
        }
    }

}

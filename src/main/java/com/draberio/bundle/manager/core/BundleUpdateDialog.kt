package com.draberio.bundle.manager.core

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import app.context.AppContextHolder
import com.didi.sdk.business.api.appinfo.AppInfoImpl
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.util.reportError
import com.peltelin.driver.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Offers a bundle version to the user on the activity in front. Update downloads it into the app's
 * files; Later, or cancelling a cancelable dialog, declines; with no activity in front it is not
 * offered and counts as declined. Callable from any thread; the dialog shows on the main thread and
 * callback is told once.
 */
object BundleUpdateDialog {

    fun show(name: String, version: String, cancelable: Boolean, callback: (DRNBundleResult) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            val context = AppInfoImpl.getInstance().topActivity
                ?: return@post decline(name, version, callback, "no activity in front")
            AlertDialog.Builder(context)
                .setTitle(R.string.bundle_update_title)
                .setMessage(context.getString(R.string.bundle_update_message, name, version))
                .setCancelable(cancelable)
                .setPositiveButton(R.string.bundle_update_ok) { _, _ -> update(name, version, callback) }
                .setNegativeButton(R.string.bundle_update_later) { _, _ -> decline(name, version, callback) }
                .setOnCancelListener { decline(name, version, callback) }
                .show()
        }
    }

    private fun decline(name: String, version: String, callback: (DRNBundleResult) -> Unit, message: String = "declined") {
        callback(result(GetBundleStatus.Declined, name, version, message))
    }

    private fun update(name: String, version: String, callback: (DRNBundleResult) -> Unit) {
        val dir = File(AppContextHolder.getAppContext().filesDir, "drn_bundles")
        CoroutineScope(Dispatchers.IO).launch {
            val file = BundleRepository().download(name, version, dir)
            if (file == null) {
                reportError(callback) {
                    setStatus(GetBundleStatus.DownloadFailed.status)
                    setMessage("download of $name $version failed")
                    setName(name)
                    setVersion(version)
                }
            } else {
                callback(result(GetBundleStatus.Updated, name, version, "updated").apply { path = file.path })
            }
        }
    }

    private fun result(status: GetBundleStatus, name: String, version: String, message: String) =
        DRNBundleResult().apply {
            this.status = status.status
            this.message = message
            this.name = name
            this.version = version
        }
}

/*
 * One shared instance owns at most one progress-bar dialog and remembers the activity it was shown
 * over.
 */
package com.didi.sdk.business.api

import android.app.Dialog
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity

/** One loading dialog at a time over the given activity. */
class LoadingDialogHelper private constructor() {
    private var dialog: Dialog? = null
    private var owner: FragmentActivity? = null

    fun showLoading(activity: FragmentActivity?) {
        if (activity == null || activity.isFinishing) return
        // Showing again over the same activity while its dialog is up does nothing; another
        // activity first has the old dialog closed.
        if (owner === activity && dialog?.isShowing == true) return
        dismissLoading()
        owner = activity
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            // The back key does not close it; only dismissLoading does.
            setCancelable(false)
            show()
        }
    }

    fun dismissLoading() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
        owner = null
    }

    companion object {
        private val instance = LoadingDialogHelper()

        @JvmStatic
        fun getInstance(): LoadingDialogHelper = instance
    }
}

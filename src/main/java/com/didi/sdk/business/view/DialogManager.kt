/*
 * Shows a dialog fragment through one shared manager, tagging it with its priority (priority 3
 * gives the tag dialog_priority_3). Nothing is shown once the fragment manager has saved its
 * state.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows dialog fragments, tagged with their priority. */
class DialogManager private constructor() {

    fun showDialog(fragmentManager: FragmentManager, dialog: DialogFragment, priority: Int) {
        if (fragmentManager.isStateSaved) return
        dialog.show(fragmentManager, "$TAG_PREFIX$priority")
    }

    companion object {
        const val TAG_PREFIX = "dialog_priority_"
        private val instance = DialogManager()

        @JvmStatic
        fun getInstance(): DialogManager = instance
    }
}

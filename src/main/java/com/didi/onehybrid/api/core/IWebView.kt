package com.didi.onehybrid.api.core

import android.view.View

/**
 * A hybrid web view as factories hand it out; getView gives the Android view to attach.
 */
interface IWebView {

    fun getView(): View?
}

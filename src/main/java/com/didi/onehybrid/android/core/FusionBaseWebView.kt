package com.didi.onehybrid.android.core

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView

/**
 * The platform WebView as an IWebView; the view is itself.
 */
open class FusionBaseWebView(context: Context) : WebView(context), IWebView {

    override fun getView(): View = this
}

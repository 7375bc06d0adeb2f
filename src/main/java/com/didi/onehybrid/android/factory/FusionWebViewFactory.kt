/*
 * Hands out web views, taking one from WebViewPool when available and otherwise building a
 * FusionBaseWebView over a MutableContextWrapper. On reuse, the wrapper lets the pooled view's
 * context be switched to the caller's context.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.WebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.LogUtil

open class FusionWebViewFactory : IWebViewFactory {

    private val tag = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {
        var webView = WebViewPool.acquire()
        // A pooled web view is rebound to the caller's context
        val viewContext = webView?.getView()?.context
        // Only a MutableContextWrapper allows its base context to be replaced; any other context
        // is left as is.
        if (viewContext != null && viewContext is MutableContextWrapper) {
            viewContext.baseContext = context
        }
        LogUtil.log(tag, "web pool is hit ${webView != null}")
        if (webView == null) {
            // Wrapping the context keeps this view eligible for the context swap above.
            webView = FusionBaseWebView(MutableContextWrapper(context))
        }
        return webView
    }
}

/*
 * Contract for building an IWebView bound to a given Android Context.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

interface IWebViewFactory {

    fun createWebView(context: Context): IWebView
}

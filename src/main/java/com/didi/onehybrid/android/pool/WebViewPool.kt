package com.didi.onehybrid.android.pool

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.pool.Pool

/**
 * Keeps up to size() idle web views for reuse; acquire hands out the oldest one.
 */
object WebViewPool : Pool<IWebView> {

    private val views = ArrayDeque<IWebView>()
    private var maxSize = 1

    @Synchronized
    override fun acquire(): IWebView? = views.removeFirstOrNull()

    @Synchronized
    override fun size(): Int = maxSize

    /**
     * Views past the new size are dropped.
     */
    @Synchronized
    override fun setSize(size: Int) {
        maxSize = size
        while (views.size > maxOf(size, 0)) views.removeLast()
    }

    @Synchronized
    override fun release(t: IWebView): Boolean {
        if (views.size >= maxSize || views.contains(t)) return false
        return views.add(t)
    }
}

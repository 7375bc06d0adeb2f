/*
 * Checks that FusionWebViewFactory reuses a pooled web view, pointing its MutableContextWrapper at
 * the new caller's context, and otherwise builds a fresh FusionBaseWebView around the given
 * context. The pool size is 1, so a second release is refused, and once the pooled view is taken
 * the next create builds a new one.
 */
package com.didi.onehybrid.android

import android.content.ContextWrapper
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.android.pool.WebViewPool
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FusionWebViewFactoryTest {

    @Test
    fun pooledViewIsReboundElseANewWrappedViewIsBuilt() {
        val app = RuntimeEnvironment.getApplication()
        val other = ContextWrapper(app)
        val factory = FusionWebViewFactory()
        WebViewPool.setSize(1)

        val first = factory.createWebView(app)
        assertTrue(first is FusionBaseWebView)
        // The view's context wraps the creating context in a MutableContextWrapper, which lets a
        // pooled view move to another caller.
        val wrapper = first.getView()!!.context as MutableContextWrapper
        assertSame(app, wrapper.baseContext)

        assertTrue(WebViewPool.release(first))
        assertFalse(WebViewPool.release(FusionBaseWebView(app)))
        assertSame(first, factory.createWebView(other))
        // Reuse swaps the wrapper's base context instead of building a new view.
        assertSame(other, wrapper.baseContext)
        assertNotSame(first, factory.createWebView(other))
    }
}

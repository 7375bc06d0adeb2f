/*
 * Checks that HttpAuthHandlerImpl forwards useHttpAuthUsernamePassword, proceed and cancel to the
 * wrapped platform HttpAuthHandler and returns it from getOriginEntity. With null it answers
 * false, and proceed and cancel return without throwing.
 */
package com.didi.onehybrid.android

import android.webkit.HttpAuthHandler
import com.didi.onehybrid.android.wrapper.HttpAuthHandlerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpAuthHandlerImplTest {

    @Test
    fun forwardsToThePlatformHandlerAndAnswersFalseWithoutOne() {
        val calls = mutableListOf<String>()
        // This subclass records calls in order, so the list shows both that each call was
        // forwarded and the arguments proceed received.
        val origin = object : HttpAuthHandler() {
            override fun useHttpAuthUsernamePassword() = true
            override fun cancel() { calls.add("cancel") }
            override fun proceed(username: String?, password: String?) { calls.add("$username:$password") }
        }
        val handler = HttpAuthHandlerImpl(origin)
        assertTrue(handler.useHttpAuthUsernamePassword())
        handler.proceed("u", "p")
        handler.cancel()
        assertEquals(listOf("u:p", "cancel"), calls)
        assertSame(origin, handler.getOriginEntity())

        val none = HttpAuthHandlerImpl(null)
        assertFalse(none.useHttpAuthUsernamePassword())
        none.proceed("u", "p")
        none.cancel()
        assertNull(none.getOriginEntity())
    }
}

/*
 * Walks the so-library loader through its required order of calls. InstallAction throws
 * IllegalArgumentException before SoLoader.init. After init it sorts the shipped records by status
 * into SoRecords.pending (0) and SoRecords.loaded (1), and leaves SoRecords.all empty.
 * PreInitAction then fills both SoRecords.all and SoLoader.pages with the full shipped list. The
 * second test checks that the callback actions pass success and the given Throwable on to a
 * LoadCallback.
 */
package com.didi.tools.ultron.loader

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoaderTest {

    @Test
    fun installNeedsInitAndFilesPagesAfterInitJobThenPreInitStoresRecords(): Unit = runBlocking {
        assertThrows(IllegalArgumentException::class.java) { runBlocking { InstallAction()() } }
        val shipped = SoLoader.prepareRecords()
        assertEquals(setOf(0, 1), shipped.map { it.status }.toSet())

        SoLoader.init(this)
        // initJob is not yet complete right after init, so the install below runs while it is
        // still open.
        assertFalse(SoLoader.initJob.isCompleted)
        InstallAction()()
        assertEquals(shipped.filter { it.status == 0 }, SoRecords.pending)
        assertEquals(shipped.filter { it.status == 1 }, SoRecords.loaded)
        assertEquals(emptyList<SoPage>(), SoRecords.all)

        PreInitAction()()
        assertEquals(shipped, SoRecords.all)
        assertEquals(shipped, SoLoader.pages)
    }

    @Test
    fun callbacksDeliverSuccessAndThrowable(): Unit = runBlocking {
        val told = mutableListOf<Any>()
        val callback = object : LoadCallback {
            override fun onSuccess() { told += "ok" }
            override fun onFailure(throwable: Throwable) { told += throwable }
        }
        val error = UnsatisfiedLinkError("voice_codec")
        CallbackSuccessAction(callback)()
        // An empty Continuation is enough here, since only the side effect on the callback is
        // checked.
        CallbackFailureAction(callback, Continuation(EmptyCoroutineContext) {}, error)()
        assertEquals(listOf("ok", error), told)
    }
}

/*
 * Runs GetBundleProcessor against a local BundleServer that holds two versions of biz-a and one
 * base bundle. A fetch picks the newest version and offers it in an AlertDialog on the front
 * activity. On confirm it downloads the bundle to drn_bundles/<name>/<version>.bundle in the app's
 * files dir, and the callback receives a DRNBundleResult with the status. The other paths end in
 * MissParams, Declined, FetchFailed or DownloadFailed. The poll helper idles the main looper
 * between tries, since dialogs and callbacks are delivered there.
 */
package com.draberio.bundle.manager.core

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.server.BundleServer
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class GetBundleProcessorTest {

    /**
     * biz-a 1.0 and 1.1 have different bodies, so the stored text "new" proves the newest version
     * was chosen.
     */
    private val server = BundleServer()
        .put("biz-a", "1.0", "old".toByteArray())
        .put("biz-a", "1.1", "new".toByteArray())
        .put("drn-base", "2.0", "base".toByteArray())
    private val results = LinkedBlockingQueue<DRNBundleResult>()
    private val stored = File(RuntimeEnvironment.getApplication().filesDir, "drn_bundles")
    /**
     * Built when the test instance is created, so an activity is in front in every test unless the
     * test tears it down.
     */
    private val screen = Robolectric.buildActivity(Activity::class.java).setup()

    @Before
    fun start() {
        // port starts at 0 and lives in the companion, so it outlasts each test instance. The
        // first start takes whatever port the server reports, and later tests restart on that same
        // port.
        server.start(port)
        port = server.port()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun emptyNameEndsAtOnceInMissParams() {
        // The empty name reports MissParams without any looper idling, so a plain poll finds it.
        GetBundleProcessor().getBundle("") { results.add(it) }
        assertEquals(GetBundleStatus.MissParams.status, results.poll()!!.status)
    }

    @Test
    fun latestVersionIsOfferedDownloadedAndStored() {
        GetBundleProcessor().getBundle("biz-a") { results.add(it) }
        val dialog = awaitDialog()
        val message = shadowOf(dialog).message.toString()
        assertTrue(message, message.contains("biz-a") && message.contains("1.1"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val result = awaitResult()
        assertEquals(GetBundleStatus.Updated.status, result.status)
        assertEquals(File(stored, "biz-a/1.1.bundle").path, result.path)
        assertEquals("new", File(result.path).readText())
    }

    @Test
    fun declinedBaseBundleIsNotStored() {
        GetBundleProcessor().getDRNBaseBundle { results.add(it) }
        awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val result = awaitResult()
        assertEquals(GetBundleStatus.Declined.status, result.status)
        assertEquals("drn-base", result.name)
        assertFalse(File(stored, "drn-base").exists())
    }

    @Test
    fun failedDownloadNamesTheBundle() {
        GetBundleProcessor().getBundle("biz-a") { results.add(it) }
        val dialog = awaitDialog()
        // The server stops after the offer but before the confirm, so the failure comes from the
        // download, and the result still names version 1.1.
        server.shutdown()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val result = awaitResult()
        assertEquals(GetBundleStatus.DownloadFailed.status, result.status)
        assertEquals("biz-a 1.1", result.name + " " + result.version)
    }

    @Test
    fun withNoActivityInFrontTheUpdateIsNotOffered() {
        // With the activity destroyed, no dialog appears. The result is Declined, and no second
        // result follows.
        screen.pause().stop().destroy()
        GetBundleProcessor().getBundle("biz-a") { results.add(it) }
        assertEquals(GetBundleStatus.Declined.status, awaitResult().status)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(results.poll())
    }

    @Test
    fun unknownBundleOrServerDownFails() {
        GetBundleProcessor().getBundle("nope") { results.add(it) }
        assertEquals(GetBundleStatus.FetchFailed.status, awaitResult().status)
        server.shutdown()
        // A server that is down when the bundle is looked up gives FetchFailed, the same status as
        // the unknown name above, and no dialog is shown.
        GetBundleProcessor().getBundle("biz-a") { results.add(it) }
        assertEquals(GetBundleStatus.FetchFailed.status, awaitResult().status)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    private fun awaitDialog(): AlertDialog = poll {
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }
    }

    private fun awaitResult(): DRNBundleResult = poll { results.poll() }

    /**
     * Tries up to 400 times, 25 ms apart (about ten seconds). It idles the main looper before each
     * try so queued work runs, and throws AssertionError when time runs out.
     */
    private fun <T> poll(take: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            take()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    companion object {
        private var port = 0
    }
}

/*
 * Checks voiceCollectIntercept, which holds back a serving-page recording while a
 * OneSdkAudioRecorder capture runs and the hhdriver_voice_collect_check_logic_control toggle is
 * on. Without both, it returns false. When it does intercept, the serving recorder starts once the
 * OneSdk capture stops. It then logs the start and two OmegaSDK events, first unfinished, then
 * finished.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderService
import com.didi.security.onesdk.OneSdkAudioRecorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VoiceCollectCheckManagerTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val serving = AudioRecorderService.getInstance()
    private val type = AudioRecordServingStartType.TYPE_RECORD_FLAG_CHANGE

    /**
     * Writes a fresh toggle file, points the property at it, and reloads Apollo so the new file
     * takes effect.
     */
    private fun toggle(on: Boolean) {
        val file = tmp.newFile()
        file.writeText(if (on) """{"hhdriver_voice_collect_check_logic_control": {"allow": true}}""" else "{}")
        System.setProperty("apollo.toggle.file", file.path)
        ApolloService.getInstance().reload()
    }

    @After
    fun tearDown() {
        // Stops both recorders and clears the toggle property, so no recording or toggle carries
        // into another run.
        OneSdkAudioRecorder.stop()
        serving.stopRecord()
        System.clearProperty("apollo.toggle.file")
    }

    @Test
    fun holdsTheServingRecordBackUntilOneSdkFinishes() {
        OneSdkAudioRecorder.start(tmp.newFile())
        toggle(false)
        assertFalse(VoiceCollectCheckManager.voiceCollectIntercept(type))
        toggle(true)
        OneSdkAudioRecorder.stop()
        assertFalse(VoiceCollectCheckManager.voiceCollectIntercept(type))

        OneSdkAudioRecorder.start(tmp.newFile())
        // The log is cleared so the checks below see only what this intercept produces.
        ShadowLog.clear()
        assertTrue(VoiceCollectCheckManager.voiceCollectIntercept(type))
        assertFalse(serving.isRecording())
        OneSdkAudioRecorder.stop()
        assertTrue(serving.isRecording())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("start record: $type") })
        val events = ShadowLog.getLogsForTag("OmegaSDK").map { it.msg }.filter { it.contains("tech_voice_collect_check") }
        assertEquals(2, events.size)
        assertTrue(events[0].contains("\"voice_collect_finished\":0") && events[1].contains("\"voice_collect_finished\":1"))

        OneSdkAudioRecorder.start(tmp.newFile())
        assertFalse(VoiceCollectCheckManager.voiceCollectIntercept(type)) // the serving page records
    }
}

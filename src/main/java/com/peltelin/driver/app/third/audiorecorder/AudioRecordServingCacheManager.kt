package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.AppContextService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderService
import java.io.File

/** Starts the serving page's recording into the app's cache. */
object AudioRecordServingCacheManager {

    /** Starts recording unless it already runs or VoiceCollectCheckManager holds it back until OneSDK finishes. */
    fun tryStartRecord(@AudioRecordServingStartType type: String) {
        val service = AudioRecorderService.getInstance()
        if (service.isRecording() || VoiceCollectCheckManager.voiceCollectIntercept(type)) return
        val dir = File(AppContextService.getInstance().getContext().cacheDir, "serving_record")
        dir.mkdirs()
        val file = File(dir, "record_${System.currentTimeMillis()}.m4a")
        try {
            service.startRecord(file)
            AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> start record: $type, $file")
        } catch (e: Exception) {
            LogService.getInstance().error("AudioRecordServingCacheManager -> start record failed: $type", e)
        }
    }
}

/*
 * Keeps at most one MediaRecorder for the process. start does nothing while one runs. stop
 * releases it and then calls, outside the lock, each listener added since the last successful
 * stop.
 */
package com.didi.security.onesdk

import android.media.MediaRecorder
import java.io.File

/**
 * The recorder the OneSDK voiceprint check records with. Listeners added while a recording runs
 * are told once when it finishes.
 */
object OneSdkAudioRecorder {
    private var recorder: MediaRecorder? = null
    private val finishedListeners = mutableListOf<() -> Unit>()

    @Synchronized
    fun start(file: File) {
        if (recorder != null) return
        val r = MediaRecorder()
        r.setAudioSource(MediaRecorder.AudioSource.MIC)
        r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        r.setOutputFile(file.absolutePath)
        r.prepare()
        r.start()
        recorder = r
    }

    fun stop() {
        val listeners: List<() -> Unit>
        synchronized(this) {
            // Without a recorder, stop returns early and the listeners stay registered.
            val r = recorder ?: return
            recorder = null
            try {
                r.stop()
            } finally {
                r.release()
            }
            // If r.stop() throws, the exception leaves before this copy is made, so the listeners
            // also stay registered.
            listeners = finishedListeners.toList()
            finishedListeners.clear()
        }
        // Run outside the lock, so listener work doesn't block other callers.
        listeners.forEach { it() }
    }

    @Synchronized
    fun isRecording(): Boolean = recorder != null

    @Synchronized
    fun addOnFinishedListener(listener: () -> Unit) {
        finishedListeners.add(listener)
    }
}

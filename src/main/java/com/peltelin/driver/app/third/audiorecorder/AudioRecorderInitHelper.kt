package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.LogService

/** Set-up helper of the serving-page recording; its log lines carry the recorder's tag. */
object AudioRecorderInitHelper {
    private const val TAG = "AudioRecorder: "

    fun log(msg: String) {
        LogService.getInstance().info(TAG + msg)
    }
}

/*
 * Gives the message audio player static access to the request environment and the text-to-speech
 * service from other modules. Both services are looked up lazily on first use and then reused. The
 * two play methods pass the same arguments to the same playTts call and return its int result.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.annotation.SuppressLint
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

/**
 * 对其他模块的依赖接口
 */
class SpiDepsApi {

    companion object {

        /**
         * Looked up on the first getApiV1DriverUrl call, not when the class loads.
         */
        private val reqEnv by lazy {
            RequestEnvService.getInstance()
        }

        private val ttsService: TTService by lazy {
            TTService.getInstance()
        }


        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl

        @SuppressLint("WrongConstant")
        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @SuppressLint("WrongConstant")
        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Gets the service instance on each call rather than using the cached ttsService.
            TTService.getInstance().cancelTask(taskId)
        }


    }

}

package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音数据源，核心输出是语音帧
 */
interface IVoiceDataSource {

    /**
     * 提供PCM16K语音帧，可能为空
     */
    fun fetchPcm16kVoiceFrame(): ByteArray?

    /**
     * 开始
     */
    fun start()

    /**
     * 停止
     */
    fun stop()
}

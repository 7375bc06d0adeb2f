/*
 * Adds to the recognition task contract one call that starts speech recognition with assistant
 * parameters.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IAssistantRecognizeTask : IRecognizeTask {

    /**
     * 开始语音识别
     */
    fun startAsr(
            timestamp: Long,
            processId: String?,
            priority: Int,
            recognizeTime: Int,
            robotId: Int,
            recognitionList: List<String?>?)
}

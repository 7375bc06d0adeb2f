/*
 * Lifecycle contract for a speech recognition task.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音识别Task接口
 */
interface IRecognizeTask {

    /**
     * Returns a task, allowing chained calls.
     */
    fun init(): IRecognizeTask

    fun cancelRecognizeTask(needCallback: Boolean)

    fun release()
}

package com.didi.sdk.business.core.safety.collect.core

/**
 * Desc: 声明信息采集器的操作
 */
interface ICollectTask {

    /**
     * 开始采集
     */
    fun startCollect()

    /**
     * 停止采集
     */
    fun stopCollect()
}

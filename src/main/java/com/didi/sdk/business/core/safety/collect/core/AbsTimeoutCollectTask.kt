/*
 * Schedules onTimeout to run timeoutMills after startCollect unless removeTimeout cancels it
 * first, and stops collection when the login state changes to logged out.
 */
package com.didi.sdk.business.core.safety.collect.core

import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * Desc: 带超时机制的抽象采集任务
 */
abstract class AbsTimeoutCollectTask(private val timeoutMills: Long) : DriverInfoServiceProvider.LoginStateChangedListener, ICollectTask {

    /**
     * Held as a single field so removeCallbacks cancels the same Runnable instance that
     * postDelayed queued.
     */
    private val mTimeoutBlock = Runnable { onTimeout() }

    open override fun startCollect() {
        ThreadUtils.postDelayed(mTimeoutBlock, timeoutMills);
    }

    fun removeTimeout() {
        ThreadUtils.removeCallbacks(mTimeoutBlock);
    }

    open override fun onLoginStateChanged(isLogin: Boolean) {
        if (!isLogin) {
            //登出时，停止采集
            stopCollect()
        }
    }

    abstract fun onTimeout()
}

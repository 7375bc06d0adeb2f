/*
 * Runs a one-shot countdown that calls onFinish once a fixed duration has passed on the
 * elapsed-realtime clock. start records the deadline and posts a message at once, and the handler
 * re-posts itself with the remaining time until the deadline passes. cancel sets a flag and drops
 * pending messages, and both sides lock the timer instance so these steps never interleave.
 */
package com.didi.drn.util

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log

abstract class DRNCountDownTimer(private val mMillisInFuture:Long) {

    private var mStopTimeInFuture : Long = 0
    private var mCancelled = false

    @Synchronized
    fun cancel(){
        mCancelled = true
        mHandler.removeMessages(MSG)
    }

    @Synchronized
    fun start(): DRNCountDownTimer {
        mCancelled = false
        // A zero or negative duration calls onFinish synchronously on the caller's thread, and no
        // message is posted.
        if (mMillisInFuture <= 0) {
            onFinish()
            return this
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }

    abstract fun onFinish()


    private val mHandler:Handler = object : Handler() {
        override fun handleMessage(msg: Message) {

            synchronized(this@DRNCountDownTimer) {
                if (mCancelled) return
                val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()

                Log.d("TAG", "handleMessage() called$msg${Thread.currentThread()}")

                if (millisLeft <= 0) {
                    onFinish()
                } else {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                }
            }
        }
    }

    companion object {
        private const val MSG = 1
    }
}

/*
 * Checks that DRNCountDownTimer calls onFinish once after its duration, inside start for zero or
 * negative durations, and not after cancel. The paused Robolectric main looper drives time, so
 * nothing runs until it is idled.
 */
package com.didi.drn.util

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DRNCountDownTimerTest {

    private var finished = 0

    private fun timer(ms: Long) = object : DRNCountDownTimer(ms) {
        override fun onFinish() {
            finished++
        }
    }

    @Test
    fun finishesOnceAfterTheDuration() {
        timer(1000).start()
        // Running only the work already due shows nothing finishes at time zero.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, finished)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(0, finished)
        // Going far past 1000 ms still gives one call, so the timer does not repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertEquals(1, finished)
    }

    @Test
    fun zeroOrLessFinishesInsideStart() {
        timer(0).start()
        timer(-5).start()
        assertEquals(2, finished)
    }

    @Test
    fun cancelledNeverFinishes() {
        val t = timer(1000).start()
        shadowOf(Looper.getMainLooper()).idle()
        t.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertEquals(0, finished)
    }
}

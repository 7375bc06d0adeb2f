/*
 * Checks that ServingRecordCacheModel's update methods return true only on a change. Duration
 * counts when it differs, and order info when the record flag changes. A status-only change
 * returns false but is still copied, and a changed flag is copied along with its status.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServingRecordCacheModelTest {
    /**
     * An order with the given status and a record info that holds only the flag.
     */
    private fun order(flag: Int?, status: Int) = NOrderInfo().apply {
        mStatus = status
        mRecordInfo = NOrderInfo.RecordInfo().also { it.flag = flag }
    }

    @Test
    fun updatesReportOnlyChangesAndCopyFlagAndStatus() {
        val model = ServingRecordCacheModel(order(0, 1), 60)
        assertFalse(model.updateDuration(60))
        assertTrue(model.updateDuration(90))
        assertEquals(90, model.prolongedDuration)

        assertFalse(model.updateRecordOrderInfo(order(0, 2)))
        assertEquals(2, model.orderInfo.mStatus)
        assertTrue(model.updateRecordOrderInfo(order(1, 3)))
        assertEquals(listOf(1, 3), listOf(model.orderInfo.mRecordInfo.flag, model.orderInfo.mStatus))
        assertFalse(model.updateRecordOrderInfo(order(1, 3)))
    }
}

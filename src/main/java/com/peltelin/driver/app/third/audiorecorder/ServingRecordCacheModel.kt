/*
 * Holds one order's recording state, meaning its order info and the allowed extra recording time.
 * Each update merges new values in and reports whether something relevant changed.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

class ServingRecordCacheModel(
    @Volatile
    var orderInfo: NOrderInfo,
    @Volatile
    var prolongedDuration: Long, // 允许延长的录音时长
) : Serializable {

    /**
     * 更新延长的录音时长, 返回是否发生了变化
     */
    fun updateDuration(duration: Long): Boolean {
        val isDifferent = prolongedDuration != duration
        prolongedDuration = duration

        return isDifferent
    }

    /**
     * 更新订单信息, 并返回是否发生了录音状态相关的变化
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        // Only a record status difference counts as a change, yet the flag and status are still
        // copied. If the current mRecordInfo is null, the new flag is dropped.
        val isDifferent = orderInfo.getRecordStatus() != info.getRecordStatus()

        orderInfo.mRecordInfo?.let {
            it.flag = info.mRecordInfo?.flag
        }
        orderInfo.mStatus = info.mStatus

        return isDifferent
    }
}

/*
 * Lists the string keys naming the events that can prompt serving-page recording to start, such as
 * flag, duration, countdown, order status or cache setup. The wrapping annotation has source
 * retention, so it is only a compile-time marker and is absent from compiled output.
 */
package com.peltelin.driver.app.third.audiorecorder

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class AudioRecordServingStartType {
    companion object {
        // 录音标识改变
        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"
        // 录音总时长变化
        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"
        // 倒计时结束
        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"
        // 订单状态改变
        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"
        // 允许延长的录音时长变化
        const val TYPE_EXTEND_RECORD_DURATION_CHANGE =
            "type_extend_record_duration_change"
        // 订单录音信息初始化
        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"
    }
}

/*
 * Requests an order's trip detail as a GET to trip/detail, with NTripDetailResponse as the
 * response class handed to DriverApiRequest.
 */
package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.foundation.net.DriverApiRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

/** Loads the trip detail of an order from the driver API. */
class TripDetailLoader {
    /**
     * The two flags go out as "true" or "false"; travelId may be null and enters the map
     * unchanged.
     */
    fun loadTripDetail(
        oid: String,
        travelId: String?,
        needEvaluate: Boolean,
        fromHistory: Boolean,
        callback: NetRequestCallback<NTripDetailResponse>,
    ): String = DriverApiRequest.get(
        "trip/detail",
        mapOf(
            "oid" to oid, "travel_id" to travelId,
            "need_evaluate" to needEvaluate.toString(), "from_history" to fromHistory.toString()
        ),
        NTripDetailResponse::class.java, callback
    )
}

/*
 * Posts an order id and the chosen evaluation state to one of two driver API paths; the reply is
 * parsed as a plain BaseNetResponse and handed to the caller's callback.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.DriverApiRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** Sends the option the driver chose: as the overall evaluation or as the satisfaction choice. */
class EvaluateSubmitRequest {
    fun submitEvaluate(oid: String, stateEvaluate: Int, callback: NetRequestCallback<BaseNetResponse>): String =
        send("evaluate/submit", oid, stateEvaluate, callback)

    fun submitSatisfaction(oid: String, stateEvaluate: Int, callback: NetRequestCallback<BaseNetResponse>): String =
        send("evaluate/satisfaction/submit", oid, stateEvaluate, callback)

    /**
     * Both paths send the same two fields, with the state sent as a string, for example 3 becomes
     * "3"; the String that DriverApiRequest.post returns is passed back unchanged.
     */
    private fun send(path: String, oid: String, state: Int, callback: NetRequestCallback<BaseNetResponse>) =
        DriverApiRequest.post(
            path, mapOf("oid" to oid, "state_evaluate" to state.toString()),
            BaseNetResponse::class.java, callback
        )
}

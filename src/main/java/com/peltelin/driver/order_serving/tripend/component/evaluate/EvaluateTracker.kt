/*
 * Reports a tap on a trip-end evaluation option as the event hh_tripend_evaluate_ck, carrying that
 * option's state_evaluate value.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didi.sdk.business.api.TrackService

/** Analytics of the trip-end evaluation. */
object EvaluateTracker {
    fun trackEvaluateClick(stateEvaluate: Int) {
        TrackService.getInstance().trackEvent(
            "hh_tripend_evaluate_ck", hashMapOf<String, Any>("state_evaluate" to stateEvaluate)
        )
    }
}

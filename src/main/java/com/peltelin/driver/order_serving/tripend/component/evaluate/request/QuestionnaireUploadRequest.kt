/*
 * Sends one questionnaire answer as a POST to evaluate/questionnaire/answer through
 * DriverApiRequest, with every argument as a string field and the callback passed straight
 * through.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.DriverApiRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** Sends the driver's answer to a questionnaire question. */
class QuestionnaireUploadRequest {
    /**
     * The Int arguments become decimal text, so stage 2 is sent as "2"; the nullable arguments
     * enter the map unchanged.
     */
    fun uploadAnswer(
        oid: String,
        questionId: String?,
        questionBody: String?,
        questionStage: Int,
        answerState: Int,
        answerText: String?,
        callback: NetRequestCallback<BaseNetResponse>,
    ): String = DriverApiRequest.post(
        "evaluate/questionnaire/answer",
        mapOf(
            "oid" to oid, "question_id" to questionId, "question_body" to questionBody,
            "question_stage" to questionStage.toString(), "answer_state" to answerState.toString(),
            "answer_text" to answerText
        ),
        BaseNetResponse::class.java, callback
    )
}

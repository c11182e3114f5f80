/*
 * Sends a feedback log through the repository's logData call, nesting caller-supplied params
 * inside a request that also carries session fields from the SetupViewModel. Because invoke is
 * suspending, it can only be called from a coroutine.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.LogDataRequestParams

import java.util.HashMap

class SendFeedbackLogCoroutine(
    private val viewModel: SetupViewModel,
    private val params: HashMap<String, Any?>
) {
    private val dataType = "feedback"
    private val mapKey = "feedback"
    suspend operator fun invoke() {
        // The cast throws ClassCastException if dioneRepository is any other implementation.
        val repository = viewModel.dioneRepository as DioneRepositoryImpl
        // The whole params map is nested under the feedback key, beside the MDN and the flow and
        // device codes.
        val requestParams = LogDataRequestParams(
            hashMapOf(
                "mdn" to viewModel.mdn,
                "dataType" to dataType,
                mapKey to params,
                "flow" to viewModel.flow.code,
                "device" to viewModel.deviceType.code,
            )
        )
        // The answer carries no data, and callApi logs a failure itself: neither handler has more
        // to do.
        repository.callApi(
            "logData",
            SendLogDataLambda(repository, requestParams),
            {},
            {},
            true,
            true,
            NoDataResponse::class
        )
    }
}

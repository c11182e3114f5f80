package com.cybemex.dione

import com.cybemex.dione.core.data.model.LogDataRequestParams
import retrofit2.Response as u0_2

/**
 * Each call runs fetchLogData again with the same requestParams.
 */
class SendLogDataLambda(
    private val api: FeedbackRepository,
    private val requestParams: LogDataRequestParams
) : suspend () -> u0_2 {
    override suspend fun invoke(): u0_2 = ApiRequests.fetchLogData(api.api, requestParams)
}

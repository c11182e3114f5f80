/*
 * Sends log data through ApiRequests.fetchLogData, using the repository's api and the held
 * parameters. The current continuation goes to that call, which either returns the response at
 * once or suspends and later resumes the continuation.
 */
package com.cybemex.dione

import com.cybemex.dione.core.data.model.LogDataRequestParams
import com.cybemex.dione.common.data.model.NoDataResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response as u0_2

class SendLogDataLambda(
    private val api: FeedbackRepository,
    private val requestParams: LogDataRequestParams
) : suspend () -> u0_2<NoDataResponse> {
    override suspend fun invoke(): u0_2<NoDataResponse> =
        suspendCoroutineUninterceptedOrReturn { ApiRequests.fetchLogData(api.api, requestParams, it) }
}

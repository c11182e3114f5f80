/*
 * Sends the fwaBCUpdate call through FeedbackRepository.callApi. It passes a request built from
 * the stored parameters, a success handler that forwards only non-null results to
 * NoDataSuspendLambda, an ExceptionSuspendLambda, and NoDataResponse as the response class.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.RequestParams
import kotlinx.coroutines.flow.FlowCollector as i_2

class UpdateBackendCall(
    private val repository: DataRepository,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke(receiver: i_2<Any?>) {
        // Copies the stored map into a new one, so RequestParams never shares the map the caller
        // passed in.
        val params = RequestParams(hashMapOf<String, Any>().apply { putAll(params) })

        val mg = FetchFwaUpdateRequest(repository, params)
        val ng = NoDataSuspendLambda()
        val og = ExceptionSuspendLambda()
        (repository.dioneRepository as FeedbackRepository).callApi(
            "fwaBCUpdate",
            mg::invoke,
            { if (it != null) ng(it) },
            og,
            true,
            false,
            NoDataResponse::class
        )
    }
}

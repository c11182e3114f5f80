/*
 * Fetches the network status and type through the feedback repository and emits the outcome to a
 * flow collector. It checks availability first, marks the request to read signal, then gives
 * callApi the fetch, collect and emit handlers with CheckingWifiConnectionResponse as the response
 * type.
 */
package com.cybemex.dione

import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.newInstall.data.CheckingWifiConnectionResponse
import kotlinx.coroutines.flow.FlowCollector as i_2

internal class NetworkStatusCheckSuspendLambda(
    private val repository: NewInstallSource,
    private val params: HashMap<String, Any>
) {

    suspend operator fun invoke(collector: i_2<Any?>) {
        // dioneRepository must be a FeedbackRepository, otherwise this cast throws before any
        // request is made.
        val dioneRepositoryDispatcher = repository.dioneRepository as FeedbackRepository

        // The network status is only requested when this check succeeds.
        if (!dioneRepositoryDispatcher.checkAvailability(ErrorSuspendLambda())) return

        // This writes into the caller's map, so the readSignal entry stays in params after the
        // call returns.
        params["readSignal"] = true
        val request = RequestParams(params)

        (repository.dioneRepository as FeedbackRepository).callApi(
            "getNetworkStatusAndType",
            NetworkStatusFetch(repository, request),
            WifiConnectionResponseCollector(collector)::collect,
            EmitWifiCheckResult(collector)::invoke,
            true,
            false,
            CheckingWifiConnectionResponse::class
        )
    }
}

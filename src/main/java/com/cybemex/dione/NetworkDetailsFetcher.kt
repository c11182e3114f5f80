/*
 * Runs one network-details load into a flow. It emits IdleState, asks the feedback repository
 * whether the network is available and returns if it is not. Otherwise it hands callApi a request
 * coroutine, a data collector and an error emitter, each wired to the same FlowCollector.
 */
package com.cybemex.dione

import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.fwahome.data.GetNetworkDetailsRequestParams
import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import kotlinx.coroutines.flow.FlowCollector as i_2

class NetworkDetailsFetcher(
    private val repository: DioneDependencies,
    private val deviceId: String
) {

    suspend operator fun invoke(
        flowCollector: i_2<Any>
    ) {
        // IdleState is emitted before the availability check, so the collector receives a state
        // even when the check ends the call early.
        flowCollector.emit(IdleState)

        // Throws ClassCastException if dioneRepository is not a FeedbackRepository.
        val dioneRepository = repository.dioneRepository as FeedbackRepository

        // The same collector goes to the check, wrapped in NetworkCheckCallback. The returned
        // Boolean alone decides whether the API call runs.
        val isNetworkAvailable = dioneRepository.checkAvailability(NetworkCheckCallback(flowCollector))

        if (!isNetworkAvailable) return

        val requestParams = RequestParams(GetNetworkDetailsRequestParams(deviceId))

        val getNetworkDetails =
            FetchNetworkDetailsCoroutine(repository, requestParams)

        val onData = NetworkDetailsFlowCollector(flowCollector)

        val onError = ErrorEmitSuspendLambda(flowCollector)

        dioneRepository.callApi(
            "getNetworkDetails",
            getNetworkDetails::invoke,
            onData::invoke,
            onError::invoke,
            false,
            false,
            NetworkDetailsResponse::class
        )
    }
}

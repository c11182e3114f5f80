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
        // IdleState is emitted first, so collectors receive it even when the network check fails.
        flowCollector.emit(IdleState)

        // Throws ClassCastException if dioneRepository is not an ApiCaller.
        val dioneRepository = repository.dioneRepository as ApiCaller

        val isNetworkAvailable = dioneRepository.checkNetwork(NetworkCheckCallback(flowCollector, null))

        // With no network nothing more is emitted here. Any report has to come from
        // NetworkCheckCallback, which holds the collector.
        if (!isNetworkAvailable) return

        val requestParams = RequestParams(
            params = GetNetworkDetailsRequestParams(deviceId = deviceId)
        )

        val getNetworkDetails =
            FetchNetworkDetailsCoroutine(repository, requestParams, null)

        val onData = NetworkDetailsFlowCollector(flowCollector, null)

        val onError = ErrorEmitSuspendLambda(flowCollector, null)

        dioneRepository.callApi(
            "getNetworkDetails",
            getNetworkDetails,
            onData,
            onError,
            false,
            false,
            NetworkDetailsResponse::class
        )
    }
}

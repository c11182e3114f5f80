/*
 * Runs one updateNetworkDetails request for a flow: the loading state is emitted here, and callApi
 * hands success to EmitNetworkDetailsSuspend and failure to ErrorEmitter, each built around the
 * same collector.
 */
package com.cybemex.dione

import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.fwahome.data.UpdateNetworkDetailsRequestParams
import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import kotlinx.coroutines.flow.FlowCollector as i_2

/**
 * Emits the loading state and checks the session. When the check passes, it clears the
 * cached network details and sends the updateNetworkDetails request.
 */
internal class UpdateNetworkDetailsAction(
    private val dependencies: DioneDependencies,
    private val accountId: String,
    private val deviceId: String,
    private val region: String,
    private val serviceType: String
) {
    suspend operator fun invoke(collector: i_2<Any?>) {
        collector.emit(TitaniumLoadingState)
        // The repository must be a FeedbackRepository or the cast throws; a failed check returns
        // after the loading state only.
        if (!(dependencies.dioneRepository as FeedbackRepository).checkAvailability(NetworkCheckCallback(collector))) return

        val requestParams = RequestParams(UpdateNetworkDetailsRequestParams(accountId, deviceId, region, serviceType))
        // Clearing happens before the request, so the cached getNetworkDetails entry is gone even
        // if the update fails.
        dependencies.userDataCache.deleteCache("getNetworkDetails")
        (dependencies.dioneRepository as FeedbackRepository).callApi(
            "updateNetworkDetails", UpdateNetworkDetailsCall(dependencies, requestParams),
            EmitNetworkDetailsSuspend(collector), ErrorEmitter(collector)::invoke,
            true, true, NetworkDetailsResponse::class
        )
    }
}

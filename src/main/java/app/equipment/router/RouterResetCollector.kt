/*
 * Asks RouterService to reset the router with the given ResetType and posts a RouterResetResult
 * carrying the type's ordinal to the view model's restoreResult.
 */
package app.equipment.router

import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.vz_crsp_sdk_lib.model.ResetRouterResponse
import com.pelvatix.vz_crsp_sdk_lib.model.ResetType
import services.RouterService

internal class RouterResetCollector(
    private val viewModel: FactoryResetRouterViewModel,
    private val resetType: ResetType,
) {
    suspend fun collect() {
        val outcome = RouterService.getInstance().resetRouter(resetType)
        // On success the response is posted with the flag true.
        if (outcome.isSuccess()) {
            val result = outcome.getOrThrow() as ResetRouterResponse
            viewModel.notifySuccess(
                viewModel.restoreResult,
                ConsumableEvent(
                    RouterResetResult(resetType.ordinal, result, true),
                ),
            )
        }
        // On failure with a network, the failure is posted with the flag false; without a network,
        // restartSession runs and nothing is posted.
        val result = outcome.getFailure()
        if (result != null) {
            if (DeviceHolder.isNetworkAvailable()) {
                viewModel.notifySuccess(viewModel.restoreResult, ConsumableEvent(RouterResetResult(resetType.ordinal, result, false)))
                return
            }
            viewModel.restartSession()
        }
    }
}

/*
 * Acts on a WPS state. An unknown-error state goes to handleError, and an existing pairing state
 * runs the session with 0L. Any other state requests WPS pairing, saves the returned pairing state
 * and runs the session with 3L.
 */
package app.equipment.router

import api.ConnectionChecker
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore
import com.pelvatix.vz_crsp_sdk_lib.model.WPSUpdateRequest

internal class WpsStateHandlerLambda(
    private val viewModel: WpsViewModel,
) {
    suspend operator fun invoke(state: WpsStateStore) {
        when (state) {
            is WpsUnknownErrorState -> {
                viewModel.handleError(state.failure)
            }

            is WPSState.WPSParing -> {
                viewModel.runWpsSession(state, 0L)
            }

            else -> {
                val result = ConnectionChecker.getService()
                    .updateWps(WPSUpdateRequest(true, true))
                if (result.isSuccess()) {
                    val pairedState = WPSState.WPSParing(result.getOrThrow())
                    // The pairing state is stored before the session runs, so a later call with
                    // the stored state takes the WPSParing branch.
                    WpsStateStore.saveWpsParing(pairedState)
                    viewModel.runWpsSession(pairedState, 3L)
                }
                result.getFailure()?.let {
                    viewModel.handleError(it)
                }
            }
        }
    }
}

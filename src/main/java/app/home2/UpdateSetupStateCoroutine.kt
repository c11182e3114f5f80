/*
 * Maps the compatible-device list and the boot-up haSetup value to a UI state in
 * remainingTimeLiveData. Devices are fetched from the engine cast to AltaZaApi. On success,
 * Incomplete or NotSetup gives NoCompatibleDevices for an empty list and Setup_Incomplete
 * otherwise, while Completed gives Completed. A failure posts HAError.
 */
package app.home2

import api.EngineServices.getEngine
import app.almetec.AltaZaApi
import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevicesInfo
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState
import com.pelvatix.vz_crsp_sdk_lib.core.HASetupState
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HABootUpData

class UpdateSetupStateCoroutine(
    private val viewModel: HomeViewModel,
    private val bootUpData: HABootUpData
) {
    suspend fun run() {
        val devices =
            (getEngine() as AltaZaApi).fetchUserCompatibleDevices() as Response<UserCompatibleDevicesInfo>
        if (devices.isSuccess()) {
            viewModel.logger14.error("** getUserCompatibleDevices(): Success: haState = ${bootUpData.haSetup} : compatible devices size: ${devices.getOrThrow().devices.size}**")
            // Any other haSetup value leaves the live data unchanged, because this when has no
            // else branch.
            when {
                (bootUpData.haSetup == HASetupState.Incomplete.value || bootUpData.haSetup == HASetupState.NotSetup.value) -> {
                    val size = devices.getOrThrow().devices.size
                    viewModel.logger14.error("** ${viewModel.tag}: getUserCompatibleDevices(): Compat devices size:: $size **")
                    when {
                        devices.getOrThrow().devices.isEmpty() -> {
                            viewModel.remainingTimeLiveData.value = HAUIState.NoCompatibleDevices
                        }

                        else -> {
                            viewModel.remainingTimeLiveData.value = HAUIState.Setup_Incomplete
                        }
                    }
                }

                bootUpData.haSetup == HASetupState.Completed.value -> {
                    viewModel.remainingTimeLiveData.value = HAUIState.Completed
                }
            }
        }
        // This is checked independently of the success branch, so if both held, HAError would
        // replace the state set above.
        if (devices.getFailure() != null) {

            viewModel.remainingTimeLiveData.value = HAUIState.HAError
        }
    }
}

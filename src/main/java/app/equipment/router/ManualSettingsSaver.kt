/*
 * Saves the router's manual-settings flag through the equipment service and reports the result on
 * the shared SaveRouterSettingsViewModel. A success event, possibly with a null body, goes to
 * resetResultLiveData. A failure goes to wpsStatusLiveData while the device session is active;
 * otherwise the view model restarts the session.
 */
package app.equipment.router

import api.ConnectionChecker as EquipmentServiceProvider
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ManualSettingsResBody

internal class ManualSettingsSaver(
    private val viewModel: SaveRouterSettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun save() {
        viewModel.logger.error("${viewModel.tag} : saveRouterManualSettings ")

        // Execute the main service call
        val result = EquipmentServiceProvider.service().saveRouterSettings(enabled)

        if (result.isSuccess()) {
            val response: ManualSettingsResBody? = result.getOrThrow()
            val event = ConsumableEvent(response)

            viewModel.notifySuccess(viewModel.resetResultLiveData, event)
        }
        result.getFailure()?.let { e ->
            viewModel.logger.error(
                "${viewModel.tag} : saveRouterManualSettings failed : code=${e.code} ; message =${e.message}"
            )
            // With no active session the failure is only logged before restartSession is called.
            if (DeviceHolder.isSessionActive()) {
                viewModel.notifySuccess(viewModel.wpsStatusLiveData, e)
            } else {
                viewModel.restartSession()
            }
        }
    }
}

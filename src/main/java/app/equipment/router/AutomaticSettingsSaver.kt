/*
 * Sends the automatic-backup flag to the equipment service and turns the outcome into updates on
 * LiveData owned by SaveRouterSettingsViewModel. A success is published on routerSettingsLiveData.
 * A failure goes to wpsResultLiveData, or triggers a session restart when there is no active
 * device session. save() suspends, so it must run in a coroutine.
 */
package app.equipment.router

import api.ConnectionChecker as EquipmentServiceProvider
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.AutomaticSettingsResponseData

internal class AutomaticSettingsSaver(
    private val viewModel: SaveRouterSettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun save() {
        viewModel.logger.error("${viewModel.tag} : saveRouterAutomaticSettings ")

        // Execute the main service call (API call)
        val result = EquipmentServiceProvider.service().updateAutobackup(enabled)

        if (result.isSuccess()) {
            // A null response body is still wrapped in an event and published.
            val response: AutomaticSettingsResponseData? = result.getOrThrow()
            viewModel.logger.error("${viewModel.tag}: saveRouterAutomaticSettings success")
            val event = ConsumableEvent(response)

            // Publish the success on the settings LiveData
            viewModel.notifySuccess(viewModel.routerSettingsLiveData, event)
            viewModel.routerSettingsLiveData.postValue(ConsumableEvent(response))
        }
        result.getFailure()?.let { e ->
            viewModel.logger.error(
                "${viewModel.tag}: saveRouterAutomaticSettings failed.code=${e.code} ; message =${e.message}"
            )
            // Without a live session the error is not posted, and restartSession is the only
            // reaction.
            if (DeviceHolder.isSessionActive()) {
                viewModel.notifySuccess(viewModel.wpsResultLiveData, e)
            } else {
                viewModel.restartSession()
            }
        }
    }
}

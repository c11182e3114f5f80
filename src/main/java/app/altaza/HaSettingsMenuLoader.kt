/*
 * Loads MULTIROOM week-at-glance data from the engine and passes the outcome to the view model.
 * Success data goes to sceneState, and any failure goes to postErrorEvent.
 */
package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.WeekAtGlanceDataType

class HaSettingsMenuLoader(private val viewModel: AltaZaDashboardViewModel) {
    suspend fun run() {
        // This fetches MULTIROOM week-at-glance data and sends it to sceneState.
        val result = EngineServices.getEngine().getWeekAtGlance(WeekAtGlanceDataType.MULTIROOM)
        if (result.isSuccess()) {
            val glance = result.getOrNull()
            viewModel.logger.debug("** getHaSettingsMenu onSuccess")
            viewModel.sceneState.emit(glance)
        }
        // The failure is checked on its own after the success branch, not as an else, so both
        // outcomes are examined in one pass.
        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}

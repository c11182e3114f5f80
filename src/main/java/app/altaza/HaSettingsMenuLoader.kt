package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.WeekAtGlanceDataType

class HaSettingsMenuLoader(private val viewModel: AltaZaDashboardViewModel) {
    suspend fun run() {
        // This fetches MULTIROOM week-at-glance data and sends it to weekAtGlanceState.
        val result = EngineServices.getEngine().getWeekAtGlance(WeekAtGlanceDataType.MULTIROOM)
        if (result.isSuccess()) {
            val glance = result.getData()
            viewModel.logger17.log("** getHaSettingsMenu onSuccess")
            viewModel.weekAtGlanceState.emit(glance)
        }
        val error = result.getError()
        if (error != null) {
            // Errors go to postErrorEvent, not handleError as in the status loaders.
            viewModel.postErrorEvent(error)
        }
    }
}

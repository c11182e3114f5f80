package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi

class SettingsMenuLoader(
    private val viewModel: AltaZaDashboardViewModel,
) {
    suspend fun load() {
        run {
            // The cast sits outside the result, so if engine is not a AltaZaApi the
            // ClassCastException escapes load instead of reaching handleError.
            val result = (EngineServices.getEngine() as AltaZaApi).getAltaZaSettingsMenu()
            if (result.isSuccess()) {
                val settingsMenu = result.getOrNull()
                viewModel.logger.debug("** getHaSettingsMenu onSuccess")
                viewModel.awarenessState.value = settingsMenu
            }
            // The error is reported whether or not the call succeeded.
            result.getFailure()
                ?.let { viewModel.handleError(it) }
        }
    }
}

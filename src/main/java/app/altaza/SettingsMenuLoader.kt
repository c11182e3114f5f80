package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi

class SettingsMenuLoader(
    private val viewModel: AltaZaDashboardViewModel,
) {
    suspend fun load() {
        with(EngineServices) {
            // The cast sits outside the result, so if engine is not a AltaZaApi the
            // ClassCastException escapes load instead of reaching handleError.
            val result = (engine as AltaZaApi).getAltaZaSettingsMenu()
            if (result.isSuccess()) {
                val settingsMenu = result.getOrNull()
                viewModel.logger.log("** getHaSettingsMenu onSuccess")
                viewModel.awarenessState.value = settingsMenu
            }
            // The error is reported whether or not the call succeeded.
            result.exceptionOrNull()
                ?.let { viewModel.handleError(it) }
        }
    }
}

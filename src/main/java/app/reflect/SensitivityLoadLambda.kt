package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi
import app.config.MasterConfigManager
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.SensitivityData

internal suspend fun SensitivityViewModel.sensitivityLoadLambda(reportErrors: Boolean) {
    // configManager must be a MasterConfigManager here, or the cast throws.
    val overAllSensitivity = (configManager as MasterConfigManager).getInt(
        listOf(
            "home_awareness",
            "sensitivity_value"
    )
    ).toString()
    val result = (EngineServices.getEngine() as AltaZaApi).fetchSensitivityLevel()
    if (result.isSuccess()) mutableSensitivity.value = (result.getOrNull() as SensitivityData?)
    result.getFailure()?.let {
        // A failed fetch with reportErrors false falls back to the configured value; toInt throws
        // if it isn't whole.
        if (!reportErrors) {
            mutableSensitivity.value = (SensitivityData(overAllSensitivity.toInt()))
        } else {
            postErrorEvent(it)
        }
    }
}

/*
 * Loads the sensitivity level from the engine into the view model's sensitivity LiveData. On
 * failure it either posts an error event or, when errors are not reported, falls back to the
 * configured sensitivity value. The function-style wrapper makes the load a block to launch in a
 * scope.
 */
package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi
import app.config.MasterConfigManager
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.SensitivityData

internal suspend fun SensitivityViewModel.sensitivityLoadLambda(reportErrors: Boolean) {
    // Read before the request, so the fallback value is at hand; it is turned into a string here
    // and back into an int at the fallback.
    val overAllSensitivity = (configManager as MasterConfigManager).getInt(
        listOf(
            "home_awareness",
            "sensitivity_value"
    )
    ).toString()
    val result = (EngineServices.getEngine() as AltaZaApi).fetchSensitivityLevel()
    if (result.isSuccess()) mutableSensitivity.value = (result.getOrNull() as SensitivityData?)
    result.getFailure()?.let {
        // With reportErrors false the screen gets the configured value instead of an error, e.g. a
        // configured 3 yields SensitivityData(3).
        if (!reportErrors) {
            mutableSensitivity.value = (SensitivityData(overAllSensitivity.toInt()))
        } else {
            postErrorEvent(it)
        }
    }
}

/**
 * The load of the sensitivity level as a block to launch in a scope: [reportErrors] as in
 * [sensitivityLoadLambda]. The continuation is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SensitivityLoadLambda(
    viewModel: SensitivityViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
    reportErrors: Boolean,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.sensitivityLoadLambda(reportErrors)
}

/*
 * Saves an overall sensitivity level with a manual schedule stamped at the current time and a
 * notification interval read from config. Success is signalled on the notification LiveData, and a
 * failure becomes an error event. The function-style wrapper turns the save into a block to launch
 * in a coroutine scope.
 */
package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi
import app.config.MasterConfigManager
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.SensitivityInfo
import java.util.Calendar

internal suspend fun SensitivityViewModel.notificationIntervalLambda(overAllSensitivityValue: Int) {
    val intervalConfig = SensitivityInfo.ManualSchedule(
        at = Calendar.getInstance().timeInMillis / 1000
    )
    // Falls back to 120 when the config key has no int value.
    val beiCtInterval = (configManager as MasterConfigManager).getInt(listOf("home_awareness", "notification_interval"))
        ?: 120
    val result = (EngineServices.getEngine() as AltaZaApi).setSensitivityLevel(SensitivityInfo(intervalConfig, overAllSensitivityValue, beiCtInterval))
    if (result.isSuccess()) notifySuccess(mutableNotification, result.getOrThrow() as Unit)
    result.getFailure()?.let { postErrorEvent(it) }
}

/**
 * The save of the sensitivity level [overAllSensitivityValue] as a block to launch in a scope, as
 * in [notificationIntervalLambda]. The continuation is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NotificationIntervalLambda(
    viewModel: SensitivityViewModel,
    overAllSensitivityValue: Int,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.notificationIntervalLambda(overAllSensitivityValue)
}

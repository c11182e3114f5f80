/*
 * Builds the coroutine body that restores router settings from a backup file. It posts the outcome
 * to restoreResult as a one-shot RouterResetResult event carrying code 1100, the payload and a
 * success flag.
 */
package app.equipment.router

import api.ConnectionChecker
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.FormattedBackUpFileInfo
import kotlinx.coroutines.CoroutineScope

fun FactoryResetRouterViewModel.restoreRouterSettingsLambda(
    backupFileInfo: FormattedBackUpFileInfo
): suspend CoroutineScope.() -> Unit {
    return {
        val result = ConnectionChecker.service().restoreRouterSettings(backupFileInfo)

        if (result.isSuccess()) {
            val data = result.getOrThrow()
            logger.debug("TAG: restoreRouterSettings : Success ")
            notifySuccess(restoreResult, ConsumableEvent(RouterResetResult(1100, data, true)))
        }
        val error = result.getFailure()
        if (error != null) {

            logger.debug("TAG: restoreRouterSettings : onFailure:code=" +
                        " ${error.code}; message=" +
                        "${error.message} ")

            // On failure the error is posted with a false flag only when checkSession returns
            // true; otherwise restartSession runs and nothing is posted.
            val sessionExpired = DeviceHolder.checkSession()

            if (sessionExpired) {
                notifySuccess(restoreResult, ConsumableEvent(RouterResetResult(1100, error, false)))
            } else {
                restartSession()
            }

        }
    }
}

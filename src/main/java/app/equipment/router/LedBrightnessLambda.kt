/*
 * Reads the router's LED status and posts its dimming pattern to wpsState. On failure it logs the
 * message and code, and restarts the session if no device is available.
 */
package app.equipment.router

import api.ConnectionChecker
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DeviceHolder

internal class LedBrightnessLambda(
    private val viewModel2: RouterEquipmentViewModel2,
) {
    suspend operator fun invoke() {
        val result = ConnectionChecker.getService().getLedStatus()
        if (result.isSuccess()) {
            val status = result.getOrThrow()
            viewModel2.wpsState.postValue(
                ConsumableEvent(status.dimmingPattern)
            )
        }
        // Returns early on success, so the log and the session check run only for a failure.
        val failure = result.getFailure() ?: return
        
        viewModel2.logger.log(
            "RouterEquipmentPageViewModel : getLedBrightnessValue failed : " +
                    "failure message=${failure.message} ; code=${failure.code}",
        )
        
        if (DeviceHolder.isAvailable().not()) viewModel2.restartSession()
    }
}

/*
 * Waits out the remaining WPS timer and clears it. It then launches a job that reads the router's
 * WPS state and posts an enabled, disabled or failed result to the view model's wpsEnabledData.
 */
package app.equipment.router

import app.storage.SharedInstanceHolder
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody
import kotlinx.coroutines.delay

class WpsRemainingTimeWaiter(
    private val viewModel: WpsViewModel,
    private val wpsRouter: WpsRouter,
) {
    suspend fun await() {
        try {
            viewModel.logger.info("WPS Disable/Enable Remaining time ${WpsRouter.remainingTime()}")
            // remainingTime is in milliseconds, and zero or a negative value makes delay return at
            // once.
            delay(WpsRouter.remainingTime())
            WpsRouter.clearTimer()
            viewModel.cancelTimer()
            viewModel.launchJob {
                // The router's current WPS state decides what is posted.
                WpsStateLambda(viewModel) {
                    if ((it is WpsEnabledState) || (it is WpsDisabledResult)) {
                        viewModel.wpsEnabledData.postValue(ConsumableEvent(it))
                    } else if (it is WpsUnknownErrorState) {
                        if (it.failure.code == "WPS_1001") {
                            viewModel.wpsEnabledData.postValue(ConsumableEvent(WpsEnableOrDisableFailed(it.failure)))
                        } else {
                            // Other errors fall back to the last stored WPS state
                            var storedState: Boolean? = null
                            // A read that throws leaves storedState null, and then
                            // WpsDisabledResult is posted with an empty body.
                            try {
                                storedState = SharedInstanceHolder.getInstance().getBoolean("wps_disable_or_enable_state")
                            } catch (e: Exception) {
                            }
                            viewModel.wpsEnabledData.postValue(ConsumableEvent(if (storedState == true) {
                                WpsEnabledState(
                                    WPSResponseBody(),
                                )
                            } else {
                                WpsDisabledResult(WPSResponseBody())
                            }))
                        }
                    }
                }()
            }
        } catch (e: Exception) {
            // Exceptions from the wait, including cancellation of delay, are logged by message and
            // not rethrown.
            viewModel.logger.error("WPS called and cause is ${e.message}")
        }
    }
}

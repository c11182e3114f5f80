/*
 * Toggles WPS in three steps. First it posts a session object stamped with the current time, then
 * it sends the update. On success it stores the chosen state, starts the view model's session and
 * the remaining-time countdown, and posts the same session again. On failure it clears the expiry
 * and posts a failure event instead.
 */
package app.equipment.router

import api.ConnectionChecker
import app.logs.trigger.WifiSettingsViewModel
import app.storage.SharedInstanceHolder
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.model.WPSUpdateRequest

/**
 * Runs a WPS enable or disable request and reports progress and the result through the view
 * model's wpsEnabledData.
 */
internal class WpsSetEnabledLambda(
    private val viewModelRef: WpsViewModel,
    private val enabled: Boolean,
    private val stateCallback: WifiSettingsViewModel,
) {
    suspend operator fun invoke() {
        try {
            val sessionDeferred = TalreNixBinding()
            sessionDeferred.expireAt = System.currentTimeMillis()
            // This post happens before the request, so observers get the session object while the
            // update is still pending.
            viewModelRef.wpsEnabledData.postValue(ConsumableEvent(sessionDeferred))

            val result = ConnectionChecker.getService().updateWps(
                WPSUpdateRequest(enabled, false)
            )
            if (result.isSuccess()) {
                val body = result.getOrThrow()
                SharedInstanceHolder.getInstance().putBoolean("wps_disable_or_enable_state", enabled)
                viewModelRef.startSession(sessionDeferred)
                stateCallback.startRemainingTime()
                viewModelRef.wpsEnabledData.postValue(ConsumableEvent(sessionDeferred))
            }
            result.getFailure()?.let {
                sessionDeferred.expireAt = null
                viewModelRef.wpsEnabledData.postValue(
                    ConsumableEvent(WpsEnableOrDisableFailed(failure = it))
                )
            }
        } catch (error: Exception) {
            // Exceptions are logged and not rethrown, so the caller sees normal completion even
            // when the request throws.
            viewModelRef.logger.error("WPS called and cause is ${error.message}")
        }
    }
}

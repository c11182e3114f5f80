/*
 * Builds the coroutine body that starts WPS pairing. It returns early if an earlier result is
 * unhandled, a countdown exists or a session job is active. Otherwise it either reports pairing as
 * unavailable or asks the service to enable WPS.
 */
package app.equipment.router

import api.ConnectionChecker
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState
import com.pelvatix.vz_crsp_sdk_lib.model.WPSUpdateRequest
import kotlinx.coroutines.CoroutineScope

fun WpsViewModel.wpsPairingLambda(): suspend CoroutineScope.() -> Unit = lambda@{
	try {
		val result = resultLiveData.d()
		if (result != null && !result.hasBeenHandled) return@lambda
		if (countDownTimer != null) return@lambda
		if (sessionJob?.isActive == true) {
			return@lambda
		}
		val state = WpsPairingNotAvailableState()
		if (!WpsPairingNotAvailableState.matterDevicesAvailable()) {
			resultLiveData.i(ConsumableEvent(state))
			startSession(state)
			return@lambda
		}

		val response = ConnectionChecker.service().updateWps(WPSUpdateRequest(true, true))
		if (response.isSuccess()) {
			val data = response.getOrThrow()
			val state = WPSState.fromResponseBody(data)
			// Only a pairing state starts the timed session, with offset 0; any other state is
			// posted as a one-shot event.
			if (state is WPSState.WPSParing) {
				runWpsSession(state, 0L)
			} else {
				resultLiveData.i(ConsumableEvent(state))
			}
		}
		val error = response.getFailure()
		if (error != null) {
			handleError(error)
		}
	} catch (e: Exception) {
		logger11.error("WPS called and cause is ${e.message}")
	}
}

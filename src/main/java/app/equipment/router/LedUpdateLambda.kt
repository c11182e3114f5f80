/*
 * Builds the coroutine body that sends a new LED state with the current status's timeout. On
 * success it launches a fresh LED status load, and failures go to handleError.
 */
package app.equipment.router

import api.ConnectionChecker
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import kotlinx.coroutines.CoroutineScope

fun DeviceInfoViewModel.ledUpdateLambda(ledState: String): suspend CoroutineScope.() -> Unit = lambda@{
	// Does nothing until an LED status has been loaded; a missing timeout is sent as 0.
	val ledStatus = ledStatusView.value ?: return@lambda
	val timeout = ledStatus.timeout ?: 0L

	val result = ConnectionChecker.service().updateLedStatus(ledState, timeout)

	if (result.isSuccess()) {
		// Reload the LED status once the update went through
		AppUtils2.launchInLifecycle(this@ledUpdateLambda, ledStatusLambda())
	}
	val error = result.getFailure()
	if (error != null) {
		handleError(error)
	}
}

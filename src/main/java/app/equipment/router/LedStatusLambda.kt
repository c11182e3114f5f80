/*
 * Builds the coroutine body that fetches the LED status from the connection service, publishes it
 * to ledStatus, and hands any failure to handleError.
 */
package app.equipment.router

import api.ConnectionChecker
import kotlinx.coroutines.CoroutineScope

fun DeviceInfoViewModel.ledStatusLambda(): suspend CoroutineScope.() -> Unit = {
	val result = ConnectionChecker.service().getLedStatus()

	if (result.isSuccess()) {
		val data = result.getOrThrow()
		notifySuccess(ledStatus, data)
	}
	val error = result.getFailure()
	if (error != null) {
		handleError(error)
	}
}

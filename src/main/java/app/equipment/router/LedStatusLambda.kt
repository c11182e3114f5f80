package app.equipment.router

import api.ConnectionChecker
import kotlinx.coroutines.CoroutineScope

/**
 * On success the data goes to ledStatus. Errors go to handleError.
 */
fun DeviceInfoViewModel.ledStatusLambda(): suspend CoroutineScope.() -> Unit = {
	val result = ConnectionChecker.service().fetchLedStatus()

	if (result.isSuccess()) {
		val data = result.data()
		notifySuccess(ledStatus, data)
	}
	val error = result.error()
	if (error != null) {
		handleError(error)
	}
}

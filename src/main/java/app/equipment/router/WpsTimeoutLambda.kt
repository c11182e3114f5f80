/*
 * Builds the coroutine body that replaces any running WPS countdown with a new WpsCountDownTimer
 * sized from the pairing response's remaining time.
 */
package app.equipment.router

import app.wifi3.WifiActionHandler
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

fun WpsViewModel.wpsTimeoutLambda(bodyState: WPSState.WPSParing): suspend CoroutineScope.() -> Unit = {
	val timeValue = bodyState.wpsResponseBody?.timeRemaining?.toInt()
	val baseTime = if (timeValue != null) {
		if (timeValue == 0) {
			TimeUnit.MINUTES.toMillis(2)
		} else {
			TimeUnit.SECONDS.toMillis(timeValue.toLong())
		}
	} else {
		TimeUnit.MINUTES.toMillis(2)
	}

	val linkActionHandler = WifiActionHandler(2, this@wpsTimeoutLambda)
	cancelTimer()

	countDownTimer = WpsCountDownTimer(baseTime, this@wpsTimeoutLambda, linkActionHandler)
	countDownTimer?.start()
}

package app.home

import app.analytics2.BiEventLogger
import app.config.RemoteConfig
import app.json.asLongOrNull
import app.json.asPrimitive
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.StartSpeedTestResponse
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Starts the speed test timer, waits the configured polling delay (30 seconds by default)
 * and then polls for the speed test result.
 *
 * @param response The response from the start speed test API call.
 */
internal suspend fun speedTestDelay(viewModel: HomeViewModel, response: StartSpeedTestResponse) {
    // The timer starts before the wait, so the measured duration includes the configured delay.
    BiEventLogger.startTimer(VZAnalyticConstants.PerformanceDuration.SpeedTest.id)
    // A missing node or a value that is not a long falls back to 30 seconds.
    val callbackInterval = RemoteConfig.getService()
        .findNode(
            listOf(
                "network_management",
                "speed_test_polling_api_delay_in_secs",
            )
        )
        ?.let { it.asPrimitive().asLongOrNull() }
        ?: 30L
    // For example, 45 seconds gives 45000 ms. A zero or negative value makes delay return at once.
    val milliseconds = callbackInterval.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    delay(milliseconds)
    // The response's callback time is passed on separately from the configured delay.
    viewModel.awaitSpeedTest(
        callbackTimeInSeconds = response.callBackTimeInSeconds,
        transactionId = response.transactionId,
    )
}

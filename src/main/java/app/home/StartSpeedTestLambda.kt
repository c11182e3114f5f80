package app.home

import app.home.speedTestDelay
import api.LazyStore
import app.dashboard.state.UnknownFailure
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeout

/**
 * Starts the speed test process.
 * It calls the API and, on success, delegates to [speedTestDelay] with a 120-second timeout.
 * A timeout or any other failure is posted as an error.
 */
internal suspend fun startSpeedTest(viewModel: HomeViewModel) {
    val apiResult = LazyStore.getSpeedTestApi().startSpeedTest()
    if (apiResult.isSuccess()) {
        val speedTestResult = apiResult.getOrThrow()
        viewModel.logger.log("** SPEEDTEST :: startSpeedTest().onSuccess")
        // Any failure inside the block, not only a timeout, is posted with the timeout message.
        val throwable = runCatching {
            // The limit covers both the configured wait and the polling, so a configured delay
            // over 120 seconds always times out.
            withTimeout(120.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {
                speedTestDelay(viewModel, speedTestResult)
            }
        }.exceptionOrNull()
        throwable?.let {
            viewModel.postError(UnknownFailure(message = "Speed Test timeout expired", throwable = it))
        }
    }
    // A failed start skips the speed test and posts its failure.
    apiResult.getFailure()?.let { viewModel.postError(it) }
}

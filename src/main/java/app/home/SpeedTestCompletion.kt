package app.home

import app.cache.ClientHolder
import app.dashboard.state.ApiError
import app.network3.InternetChecker
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.model.SpeedTestRunStatus
import kotlinx.coroutines.TimeoutCancellationException as t2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the speed test as completed and publishes its result. When the result's cause is a [t2_2],
 * the result is only published if the internet check succeeds.
 */
class SpeedTestCompletion(
    private val viewModel: HomeViewModel,
    private val result: ApiError
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.speedTestRunStatus = SpeedTestRunStatus.COMPLETED
        if (result.getThrowable() is t2_2) {
            if (!InternetChecker(ClientHolder.plainClient).checkInternet()) {
                return
            }
        }
        viewModel.speedTestResult = result
        viewModel.routerOpsEvent.setValue(ConsumableEvent(RouterOpsResult(result, RouterOpsResult.RouterOpsType.SPEED_TEST)))
    }
}

package app.home

import app.ApiClientFactory
import app.api.ApiConfig
import app.api.buildApiConfig
import app.dashboard.state.ApiError
import app.network3.InternetChecker
import app.parentalcontrols.ui.ConfigLambda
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
        if (result.cause() is t2_2) {
            val apiConfig: ApiConfig = buildApiConfig(ApiClientFactory.apiManager, ConfigLambda(2))
            if (!InternetChecker(apiConfig).checkInternet()) {
                return
            }
        }
        viewModel.speedTestResult = result
        viewModel.routerOpsEvent.setValue(ConsumableEvent(RouterOpsOutcome(result, RouterOpsResult.RouterOpsType.SPEED_TEST)))
    }
}

/*
 * Waits an initial delay, then polls ConnectionChecker until a check succeeds, the attempt limit
 * is used up or the scope is no longer active. It then clears the pending entry for the given
 * router operation and publishes the last result for it.
 */
package app.home

import api.ConnectionChecker
import app.dashboard.state.Response
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

class PingOtherRouterOps(
    private val pingConfig: List<Number>,
    private val timeUnit: TimeUnit,
    private val viewModel: HomeViewModel,
    private val routerOpsType: RouterOpsResult.RouterOpsType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            var i = 0
            // pingConfig holds the initial delay, the retry interval and the attempt cap, in that
            // order and all in timeUnit; with fewer than three entries the lookup throws, and the
            // catch below handles it.
            val delayMs = pingConfig[0].toInt()
            val continueTimerMs = pingConfig[1].toInt()
            val maxAttempts = pingConfig[2].toInt()
            var result: Response<*>? = null
            delay(timeUnit.toMillis(delayMs.toLong()))
            if (scope.isActive) {
                // i starts at 0 and the test uses <=, so maxAttempts 3 allows four checks.
                while (i <= maxAttempts) {
                    i++
                    result = ConnectionChecker.check(false)
                    if (result.isSuccess()) {
                        break
                    }
                    delay(timeUnit.toMillis(continueTimerMs.toLong()))
                    if (!scope.isActive) break
                }
            }
            // Runs even when every check failed; the published result is then the last failed
            // response, or null if no check ran.
            viewModel.pendingRouterOps.remove(routerOpsType)
            viewModel.routerOpsEvent.setValue(ConsumableEvent(RouterOpsResult(result?.getOrNull() as RouterDetails?, routerOpsType)))
        } catch (e: Exception) {
            viewModel.logger.error("ping Other Router Ops Error: ${e.message}")
        }
    }
}

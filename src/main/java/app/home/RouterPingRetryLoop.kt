package app.home

import app.parental.ParentalControlRepository
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import app.home.RouterOpsResult.RouterOpsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.minutes

class RouterPingRetryLoop(private val viewModel: AppViewModel) {

    // Inner loop: retries the ping until it succeeds or the given scope is no longer active.
    // The scope passed in decides whether a failed ping is retried.
    suspend fun run(scope: CoroutineScope) {
        // The loop ends only after a successful ping, or after a failed ping once the scope is no
        // longer active.
        var shouldRetry = true
        while (shouldRetry) {
            val result =
                ParentalControlRepository.getWanStateStore(viewModel.repository.parentalControl)

            // exit loop if ping is successful
            if (result.isSuccess()) {
                viewModel.logger.error("Router Restart Ping Success")
                val wanState = result.getOrThrow()
                viewModel.emitConsumable(
                    ConsumableEvent(
                        RouterOpsResult(
                            wanState,
                            RouterOpsType.RESTART
                        )
                    ), viewModel.liveEvents
                )
                shouldRetry = false
                // RESTART is cleared from pendingOps only after the success result has been
                // emitted.
                viewModel.pendingOps.remove(RouterOpsType.RESTART)
            }

            // if ping is not successful, retry every minute while the scope is active
            if (result.getFailure() != null) {
                viewModel.logger.error("Router Restart Ping Failed. waiting 1 minute to retry")
                // delay is cancellable, so a timeout or cancellation ends the loop here by
                // throwing.
                delay(1.minutes.inWholeMilliseconds)
                viewModel.logger.error("Router Restart Ping Retrying")
                // When the enclosing withTimeout cancels this scope, the loop stops instead of
                // pinging again.
                shouldRetry = scope.isActive
            }
        }
    }
}

/*
 * Waits a fixed delay, then pings the router via RouterPingRetryLoop under a time limit. A
 * successful ping lets the loop emit the result and clear the pending RESTART entry; on timeout or
 * any other failure this job emits a RESTART result with null WAN state and clears the entry
 * itself.
 */
package app.home

import com.pelvatix.homeapp.common.utils.ConsumableEvent
import app.home.RouterOpsResult.RouterOpsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.milliseconds

// Outer restart job: initial delay -> timed ping loop via RouterPingRetryLoop (wrapped in withTimeout(pingTimeoutMillis))
class RouterRestartJob(
    private val owner: AppViewModel,
    private val initialDelayMillis: Long,
    private val pingTimeoutMillis: Long,
) {

    suspend fun run(scope: CoroutineScope) {
        // inWholeMinutes truncates: 90000 ms logs as 1 minutes.
        owner.logger.error(
            "Awaiting initial delay of ${initialDelayMillis.milliseconds.inWholeMinutes} minutes"
        )
        delay(initialDelayMillis)
        owner.logger.error("Initial Delay Completed, proceeding to ping router")

        // Passing the timeout's scope lets the loop's one-minute delay be cancelled when the limit
        // expires.
        runCatching {
            // Will throw TimeoutCancellationException after [pingTimeoutMillis] if not successful
            withTimeout(pingTimeoutMillis) { RouterPingRetryLoop(owner).run(this) }
        }.onFailure {
            owner.emitConsumable(
                event = ConsumableEvent(
                    RouterOpsResult(
                        null,
                        RouterOpsType.RESTART
                    )
                ),
                flow = owner.liveEvents
            )
            owner.pendingOps.remove(RouterOpsType.RESTART)

        }
        owner.logger.error("Router Restart Ping Completed")
    }
}

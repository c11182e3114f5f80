/*
 * Waits, polling once a second, until the SDK reports it is initialized. If OutageMonitor then
 * flags an outage, it cancels OutageMonitor's current job and launches a new one in
 * OutageMonitor's scope that runs the network OutageCheckLambda. outageJob is shared state that
 * other code assigns.
 */
package app.config2

import app.dashboard.util.CommonUtils
import app.network.OutageMonitor
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.OutageCheckLambda

object OutageChecker {
    val firstLazy = CommonUtils.createLazy<kotlinx.coroutines.CoroutineScope>(0)
    val secondLazy = CommonUtils.createLazy<logging3.LogSink>(1)
    var outageJob: Job? = null

    suspend fun checkOutage() {
        // Poll once a second until the session is ready
        while (!CrspManager.sdkInitialized.get) {
            // delay takes milliseconds, so 1.seconds becomes 1000.
            delay(1.seconds.inWholeMilliseconds)
        }
        if (OutageMonitor.isOutage.get()) {
            OutageMonitor.tag.info("Checking for outage")

            // The old job is cancelled before its reference is replaced, so it is not left running
            // unreferenced.
            OutageMonitor.job?.cancel("App is in foreground. Cancelling existing job and restarting.")

            OutageMonitor.job = OutageMonitor.coroutineScope.launch {
                OutageCheckLambda()(this)
            }
        }
    }
}

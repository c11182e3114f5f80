package app.config2

import app.dashboard.util.CommonUtils
import app.network.OutageMonitor
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OutageChecker {
    val firstLazy = CommonUtils.createLazy(0)
    val secondLazy = CommonUtils.createLazy(1)
    var outageJob: Job? = null

    /**
     * Never returns before initialization. Monitoring restarts only while an outage is flagged.
     */
    suspend fun checkOutage() {
        // Poll once a second until the session is ready
        while (!CrspManager.sdkInitialized.get) {
            delay(1.seconds.inWholeMilliseconds)
        }
        if (OutageMonitor.isOutage.value) {
            OutageMonitor.logger.info("Checking for outage")

            // Cancelling first stops an earlier monitorOutage run from continuing beside the new
            // one.
            OutageMonitor.outageJob?.cancel("App is in foreground. Cancelling existing job and restarting.")

            OutageMonitor.outageJob = OutageMonitor.scope.launch {
                OutageMonitor.monitorOutage()
            }
        }
    }
}

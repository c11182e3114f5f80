/*
 * A suspend lambda that queries outage info and drives OutageMonitor's callbacks. On success it
 * sets isRetrying and calls onEvent on the main dispatcher. On failure it calls onReset only if
 * isRetrying was true, clearing the flag atomically, so one reset follows a run of successes
 * rather than one for every failed check.
 */
package app.network

import api.CoreServices
import app.network.OutageMonitor.isRetrying
import app.network.OutageMonitor.onEvent
import app.network.OutageMonitor.onReset
import app.network.OutageMonitor.tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OutageCheckLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = CoreServices.core.fetchOutageInfo()
        if (result.isSuccess()) {
            val info = result.getOrNull()
            tag.info("Outage check success, notifying listener")
            withContext(Dispatchers.Main) {
                isRetrying.set(true)
                onEvent(info)
            }
        }
        result.getFailure()?.let { error ->
            tag.info("Outage check failed (No outages probably) - $error")
            if (isRetrying.compareAndSet(true, false)) {
                withContext(Dispatchers.Main) {
                    onReset()
                }
            }
        }
    }
}

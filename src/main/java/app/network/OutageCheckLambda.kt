package app.network

import api.CoreServices
import kotlinx.atomicfu.getAndUpdate
import kotlinx.atomicfu.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OutageCheckLambda : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = CoreServices.getInstance().fetchOutageInfo()
        if (result.isSuccess) {
            val info = result.getOrNull()
            tag.info("Outage check success, notifying listener")
            withContext(Dispatchers.Main) {
                // The flag is set before notifying, so a later failed check knows to call onReset.
                isRetrying.update { true }
                onEvent(info)
            }
        }
        result.exceptionOrNull()?.let { error ->
            tag.info("Outage check failed (No outages probably) - $error")
            // Clears the flag and calls onReset only when an earlier success left it set. Repeated
            // failures reset once.
            isRetrying.getAndUpdate { isRetrying ->
                if(isRetrying) {
                    withContext(Dispatchers.Main) {
                        onReset()
                    }
                }
                false
            }
        }
    }
}

package app.config2

import com.pelvatix.vz_crsp_sdk_lib.common.logger.event.LogEventBatcher
import kotlinx.coroutines.CoroutineScope as k0_2
import app.crsp.log.flushPending
import kotlinx.coroutines.launch

/**
 * Hands the batched log events to [flushPending].
 */
internal class LoggerSetupLambda : suspend (k0_2) -> Unit {
    /**
     * The scope argument is not used. Each call launches [flushPending] in the batcher's scope.
     */
    override suspend fun invoke(scope: k0_2) {
        LogEventBatcher.scope.launch { flushPending() }
    }
}

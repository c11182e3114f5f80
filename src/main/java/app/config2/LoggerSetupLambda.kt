package app.config2

import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.pelvatix.vz_crsp_sdk_lib.common.logger.event.LogEventBatcher
import kotlinx.coroutines.CoroutineScope as k0_2
import app.crsp.log.flushPending

/**
 * Hands the batched log events to [flushPending].
 */
internal class LoggerSetupLambda : suspend (k0_2) -> Unit {
    /**
     * The scope argument is not used. Each call launches [flushPending] in the batcher's scope.
     */
    override suspend fun invoke(scope: k0_2) {
        n2_2.e(LogEventBatcher.scope) { flushPending() }
    }
}

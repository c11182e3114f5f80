package com.cybemex.dione

import com.cybemex.dione.common.HostAppEventBridge
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for launch; its only effect is resetting the bridge payload.
 */
internal class BridgeSupportCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Clears any pending support payload on the host bridge.
        HostAppEventBridge.setSupportPayload(null)
    }
}

/*
 * Suspending callback that, when enabled, pushes a finished state through four flag callbacks:
 * loading, failed and running off, completed on.
 */
package com.cybemex.dione

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedStateResetCoroutine(
    private val enabled: Boolean,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onFailedChanged: (Boolean) -> Unit,
    private val onCompletedChanged: (Boolean) -> Unit,
    private val onRunningChanged: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) return
        // When isAndroid14OrNewer() returns true, the callbacks fire only after a 45-second
        // suspension; otherwise they fire immediately. A disabled instance returns before either
        // path.
        if (isAndroid14OrNewer()) {
            delay(45.seconds)
        }
        onLoadingChanged(false)
        onFailedChanged(false)
        onCompletedChanged(true)
        onRunningChanged(false)
    }
}

/*
 * Wraps a caught exception in ErrorState and emits it to the screen-state collector.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitCoroutine2(
    private val flow: FlowCollector<ScreenState>
) {

    suspend fun emit(error: Exception) {
        flow.emit(ErrorState(error))
    }
}

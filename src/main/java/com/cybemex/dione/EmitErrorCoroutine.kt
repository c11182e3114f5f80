package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector

// Emits the exception as an error state to the collector
class EmitErrorCoroutine(
    private val flow: FlowCollector<ErrorState>
) {
    suspend fun run(message: Exception) {
        // Suspends until the collector accepts the value; the exception is wrapped in ErrorState.
        flow.emit(ErrorState(message))
    }
}

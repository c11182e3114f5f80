/*
 * Wraps a caught exception in an error state and emits it to the held collector.
 */
package com.cybemex.dione

class ErrorEmitter (private val collector: kotlinx.coroutines.flow.FlowCollector<ScreenState>) {
    suspend operator fun invoke(t: Exception) {
        collector.emit(ErrorState(t))
    }
}

/*
 * Wraps an exception in an ErrorState and emits it to the captured flow collector, suspending
 * until the collector accepts it.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitterSuspend(private val collector: FlowCollector<ErrorState>) {
    suspend operator fun invoke(exception: Exception) {
        collector.emit(ErrorState(exception))
    }
}

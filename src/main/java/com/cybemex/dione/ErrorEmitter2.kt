/*
 * Wraps each exception in an ErrorState and emits it, suspending until the collector accepts it.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class ErrorEmitter2(
    private val collector: FlowCollector<ErrorState>,
) : suspend (Exception) -> Unit {
    override suspend fun invoke(error: Exception) {
        collector.emit(ErrorState(error))
    }
}

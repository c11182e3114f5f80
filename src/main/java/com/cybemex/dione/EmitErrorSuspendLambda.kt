/*
 * Wraps an exception in ErrorState and emits it to the collector.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector

suspend fun emitErrorSuspendLambda(
    exception: Exception,
    collector: FlowCollector<ErrorState>
) {
    collector.emit(ErrorState(exception))
}

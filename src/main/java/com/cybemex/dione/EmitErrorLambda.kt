/*
 * Suspending error handler that wraps each exception in an ErrorState and emits it to the
 * collector.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector

class EmitErrorLambda(private val collector: FlowCollector<ErrorState>) : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        collector.emit(ErrorState(exception))
    }

}

/*
 * Wraps each exception in an ErrorState and emits it to the given flow collector, suspending until
 * emit returns.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitterSuspendLambda(
    private val collector: FlowCollector<ErrorState>
) : suspend (Exception) -> Unit {
    override suspend operator fun invoke(exception: Exception) {
        collector.emit(ErrorState(exception))
    }
}

/*
 * Suspending handler that wraps each exception it receives in ErrorState and emits it to the given
 * flow collector.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector

internal class ExceptionEmitter(private val collector: FlowCollector<Any?>) : suspend (Exception) -> Unit {

    override suspend operator fun invoke(exception: Exception) {
        collector.emit(ErrorState(exception))
    }
}

/*
 * Wraps each exception it receives in an ErrorState and emits that to the collector.
 */
package com.cybemex.dione

class EmitErrorState(private val collector: kotlinx.coroutines.flow.FlowCollector<in ErrorState>) {
    suspend fun invoke(exception: Exception) {
        collector.emit(ErrorState(exception))
    }
}

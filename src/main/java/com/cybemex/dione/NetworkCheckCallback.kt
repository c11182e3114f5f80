package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector

/** Reports a failed availability check to the collector as an ErrorState. */
class NetworkCheckCallback(private val collector: FlowCollector<ScreenState>) : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        collector.emit(ErrorState(exception))
    }
}

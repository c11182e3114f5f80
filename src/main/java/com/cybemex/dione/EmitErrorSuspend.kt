package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector as i_2

class EmitErrorSuspend(
    private val collector: i_2<ErrorState>
) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        // Emits an ErrorState wrapping the exception
        collector.emit(ErrorState(e))
    }
}

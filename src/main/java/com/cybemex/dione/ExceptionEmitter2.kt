/*
 * Wraps a caught exception in an ErrorState and emits it into the given flow collector.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector as i_2

class ExceptionEmitter2(
    private val collector: i_2<ErrorState>
) {

    suspend operator fun invoke(error: Exception) {
        collector.emit(
            ErrorState(error)
        )
    }
}

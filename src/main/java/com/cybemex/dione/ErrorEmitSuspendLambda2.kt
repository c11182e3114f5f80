/*
 * Suspending callback that wraps the given Exception in an ErrorState and emits it to the stored
 * flow collector.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector as i_2

class ErrorEmitSuspendLambda2(
    private val collector: i_2<Any?>
)  {
    suspend operator fun invoke(it: Exception): Unit {
        collector.emit(ErrorState(it))
    }
}

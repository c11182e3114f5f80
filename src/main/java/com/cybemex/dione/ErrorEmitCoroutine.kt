/*
 * Wraps each exception passed in as an ErrorState and emits it downstream.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitCoroutine(private val flow: FlowCollector<ErrorState>) {

    suspend operator fun invoke(t : Exception) {
        flow.emit( ErrorState(t))
    }
}

/*
 * Wraps a flow collector in a suspending handler that emits a non-null antennas response as
 * SuccessResult and throws RequestFailedException on null.
 */
package com.cybemex.dione

import com.cybemex.dione.compass.data.model.GetAntennasResponse
import kotlinx.coroutines.flow.FlowCollector

fun AntennasFlowSuspend(
    collector: FlowCollector<SuccessResult>
): suspend (GetAntennasResponse?) -> Unit = { response ->
    if (response == null) {
        throw RequestFailedException()
    }
    collector.emit(SuccessResult(response))
}

/*
 * Wraps each non-null NetworkDetailsResponse in SuccessResult and emits it to the held flow
 * collector; a null value emits nothing.
 */
package com.cybemex.dione

import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import kotlinx.coroutines.flow.FlowCollector as i_2

class EmitNetworkDetailsSuspend(private val collector: i_2<Any?>) :
    suspend (NetworkDetailsResponse?) -> Unit {
    override suspend fun invoke(value: NetworkDetailsResponse?) {
        if (value != null) {
            collector.emit(SuccessResult(value))
        }
    }
}

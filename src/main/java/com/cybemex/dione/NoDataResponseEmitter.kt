/*
 * Adapts a nullable NoDataResponse into a flow. A present response is emitted wrapped in
 * ContentState, while null aborts with RequestFailedException.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse
import kotlinx.coroutines.flow.FlowCollector

class NoDataResponseEmitter(private val flow: FlowCollector<com.cybemex.dione.ContentState<*>>) :
    suspend (NoDataResponse?) -> Unit {
    override suspend fun invoke(response: NoDataResponse?) {
        if (response == null) {
            throw RequestFailedException()
        } else {
            flow.emit(ContentState(response))
        }
    }
}

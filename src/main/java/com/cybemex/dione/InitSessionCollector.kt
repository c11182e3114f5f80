/*
 * Wraps a non-null InitSessionResponse in SuccessResult and emits it; a null response throws
 * RequestFailedException and emits nothing.
 */
package com.cybemex.dione

import com.cybemex.dione.newInstall.data.InitSessionResponse
import kotlinx.coroutines.flow.FlowCollector as i_2

class InitSessionCollector(
    private val collector: i_2<Any?>,
) {
    suspend operator fun invoke(result: InitSessionResponse?) {
        if (result != null) {
            collector.emit(SuccessResult(result))
        } else {
            throw RequestFailedException()
        }
    }
}

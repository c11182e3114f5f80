/*
 * Suspending handler that takes an exception and emits into the stored FlowCollector a response
 * holding a default-constructed EnableInternetData and no response info.
 */
package com.cybemex.dione

import com.cybemex.dione.newInstall.data.EnableInternetData
import com.cybemex.dione.newInstall.data.EnableInternetResponse
import kotlinx.coroutines.flow.FlowCollector as i_2

class EnableInternetEmitter(
    private val flow: i_2<EnableInternetResponse>
) {
    suspend operator fun invoke(exception: Exception) {
        flow.emit(EnableInternetResponse(enableInternetData = EnableInternetData(), responseInfo = null))
    }
}

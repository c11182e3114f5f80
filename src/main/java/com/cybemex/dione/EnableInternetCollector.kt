/*
 * Passes a non-null EnableInternetResponse on to the wrapped flow collector and turns a null
 * response into a thrown RequestFailedException.
 */
package com.cybemex.dione

import com.cybemex.dione.newInstall.data.EnableInternetResponse
import kotlinx.coroutines.flow.FlowCollector

class EnableInternetCollector(
    private val collector: FlowCollector<EnableInternetResponse>,
) {
    suspend fun run(response: EnableInternetResponse?) {
        if (response != null) {
            this.collector.emit(response)
        } else {
            throw RequestFailedException()
        }
    }
}

package com.cybemex.dione

import com.cybemex.dione.newInstall.data.CheckingWifiConnectionData
import com.cybemex.dione.newInstall.data.CheckingWifiConnectionResponse

/**
 * On a failed check the collector always gets a response, never the error.
 */
class EmitWifiCheckResult(private val collector: kotlinx.coroutines.flow.FlowCollector<in CheckingWifiConnectionResponse>) {
    // The exception is ignored; an empty response is emitted instead
    suspend fun invoke(exception: Exception) {
        collector.emit(CheckingWifiConnectionResponse(CheckingWifiConnectionData(), null))
    }
}

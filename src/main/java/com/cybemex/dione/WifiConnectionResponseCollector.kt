/*
 * Passes each non-null wifi-connection response straight to the collector. A null response throws
 * RequestFailedException, so null is never emitted.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector
import com.cybemex.dione.newInstall.data.CheckingWifiConnectionResponse

public class WifiConnectionResponseCollector(public val collector: FlowCollector<CheckingWifiConnectionResponse>) {
    public suspend fun collect(it: CheckingWifiConnectionResponse?) {
        collector.emit(it?.let { it } ?: throw RequestFailedException())
    }
}

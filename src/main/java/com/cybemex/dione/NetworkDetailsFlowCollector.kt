/*
 * Emits network details onward only when both the SSID and the key are present, and otherwise
 * fails the flow.
 */
package com.cybemex.dione

import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

class NetworkDetailsFlowCollector(private val collector: FlowCollector<SuccessResult>)
{
    /**
     * A null response, null data, or either field null throws RequestFailedException; a response
     * with an SSID but no key throws instead of emitting.
     */
    suspend operator fun invoke(response: NetworkDetailsResponse?) = if (response?.networkDetailsData?.ssid == null || response.networkDetailsData?.key == null) throw RequestFailedException() else collector.emit(SuccessResult(response))
}

/*
 * Flow collector that stores each network details screen state in the setup view model. Every
 * value lands in networkDetailsState first. Only a SuccessResult goes on to update the SSID, key,
 * extender flag, error code and path ID from the response.
 */
package com.cybemex.dione

import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkDetailsCollector2(private val viewModel: SetupViewModel) : FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        this.viewModel.networkDetailsState.value = value
        if (value is SuccessResult) {
            // The cast assumes every SuccessResult here carries a NetworkDetailsResponse; any
            // other response type throws ClassCastException.
            val networkDetailsData = (value.response as NetworkDetailsResponse).networkDetailsData
            // A null SSID or key leaves the previous values in place, while errorCode and pathId
            // below are reset to empty strings when missing.
            networkDetailsData?.ssid?.let { ssid ->
                this.viewModel.ssidState.value = ssid
                this.viewModel.ssid = ssid
            }
            (value.response as NetworkDetailsResponse).networkDetailsData?.key?.let { key ->
                this.viewModel.keyState.value = key
                this.viewModel.key = key
            }
            (value.response as NetworkDetailsResponse).networkDetailsData?.fixedWirelessInfos?.let { fixedWirelessInfos ->
                this.viewModel.hasExtenderState.value = fixedWirelessInfos.any { wifiNetworkInfo ->
                    wifiNetworkInfo?.deviceType.equals("EXT", ignoreCase = true)
                }
            }
            this.viewModel.errorCodeState.value = (value.response as NetworkDetailsResponse).responseInfo?.errorCode ?: ""
            this.viewModel.pathId = (value.response as NetworkDetailsResponse).networkDetailsData?.pathID ?: ""
        }
    }
}

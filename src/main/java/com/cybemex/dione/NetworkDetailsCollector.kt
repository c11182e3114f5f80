package com.cybemex.dione

import com.cybemex.dione.fwahome.data.model.NetworkDetailsData
import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import kotlinx.coroutines.flow.FlowCollector as i_2

public class NetworkDetailsCollector public constructor(
  private val `this$0`: SetupViewModel,
  private val `$accountId`: String,
  private val `$region`: String,
) : i_2<AnimatedUiState> {
  override suspend fun emit(
    value: AnimatedUiState,
  ) {
    // Any other state type falls through and changes nothing.
    when (val rtn = value) {
      is IdleState -> `this$0`.networkDetailsState.value = rtn
      is ErrorState -> `this$0`.networkDetailsState.value = rtn
      is SuccessResult -> {
        // Rebuilds the response so its data carries the requested password (account), name (region)
        // and the path. A null payload leaves the infos null.
        `this$0`.networkDetailsState.value = SuccessResult(NetworkDetailsResponse((rtn.response as NetworkDetailsResponse).cacheDurationSec, NetworkDetailsData(fixedWirelessInfos = (rtn.response as NetworkDetailsResponse).networkDetailsData?.fixedWirelessInfos, key = `$accountId`, pathID = `this$0`.pathId, ssid = `$region`), (rtn.response as NetworkDetailsResponse).responseInfo, (rtn.response as NetworkDetailsResponse).systemParams))
        `this$0`.ssidState.value = `$region`
        `this$0`.keyState.value = `$accountId`
        // A missing error code is stored as an empty string.
        `this$0`.errorCodeState.value = ((rtn.response as NetworkDetailsResponse).responseInfo?.errorCode ?: "")
        // True only when the name and password loaded from the gateway equal the requested pair.
        `this$0`.isSavedSelection.value = `this$0`.ssid == `$region` && `this$0`.key == `$accountId`
      }
    }
  }
}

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
      is IdleState -> `this$0`.networkDetailsState.setValue(rtn)
      is ErrorState -> `this$0`.networkDetailsState.setValue(rtn)
      is SuccessResult -> {
        // Rebuilds the response so its data carries the requested account, region and source. A
        // null payload leaves the infos null.
        `this$0`.networkDetailsState.setValue(SuccessResult(NetworkDetailsResponse((rtn.response as NetworkDetailsResponse).cacheDurationSec, NetworkDetailsData((rtn.response as NetworkDetailsResponse).networkDetailsData?.fixedWirelessInfos, `$accountId`, `this$0`.detailsSource, `$region`), (rtn.response as NetworkDetailsResponse).responseInfo, (rtn.response as NetworkDetailsResponse).systemParams)))
        `this$0`.requestedRegion.setValue(`$region`)
        `this$0`.requestedAccountId.setValue(`$accountId`)
        // A missing error code is stored as an empty string.
        `this$0`.errorCode.setValue((rtn.response as NetworkDetailsResponse).responseInfo?.errorCode ?: "")
        // True only when both region and account match the saved pair.
        `this$0`.isSavedSelection.setValue(`this$0`.savedRegion == `$region` && `this$0`.savedAccountId == `$accountId`)
      }
    }
  }
}

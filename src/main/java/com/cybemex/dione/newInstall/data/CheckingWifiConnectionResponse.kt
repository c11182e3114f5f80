/*
 * Wraps the Wi-Fi check payload from the data key and the metadata from ResponseInfo, both
 * nullable, and implements BaseResponse through responseInfo.
 */
package com.cybemex.dione.newInstall.data

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

data class CheckingWifiConnectionResponse(
    @SerializedName("data")
    val checkingWifiConnectionData: CheckingWifiConnectionData?,
    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo?
) : BaseResponse

/*
 * Wraps the device-details reply. Gson reads "data" into the details-plus-history holder and
 * "ResponseInfo" into BaseResponse's status, and both default to null.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

data class DeviceDetailsResponse(
    @SerializedName("data")
    val deviceDetailsDataDto: DeviceDetailsDataDto? = null,
    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo? = null
) : BaseResponse

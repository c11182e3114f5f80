package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

/**
 * Root response object for network details API
 */
data class NetworkDetailsResponse(
    @SerializedName("cacheDurationSec")
    val cacheDurationSec: Int?,

    @SerializedName("data")
    val networkDetailsData: NetworkDetailsData?,

    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo?,

    @SerializedName("SystemParams")
    val systemParams: SystemParams?,

    ) : BaseResponse

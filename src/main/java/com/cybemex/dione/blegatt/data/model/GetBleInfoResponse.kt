/*
 * Models a response whose JSON keys ResponseInfo and data fill two nullable properties;
 * responseInfo implements the BaseResponse member.
 */
package com.cybemex.dione.blegatt.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

data class GetBleInfoResponse(
    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo? = null,
    @SerializedName("data")
    val getBleInfoDto: GetBleInfoDto? = null
) : BaseResponse

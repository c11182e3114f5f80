/*
 * Top-level antenna response, where the payload comes from the "data" key and the status from
 * "ResponseInfo". Gson matches key names case-sensitively, so the status key must be capitalised.
 * The responseInfo property implements the one required by BaseResponse.
 */
package com.cybemex.dione.compass.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

data class GetAntennasResponse(
    @SerializedName("data") val getAntennasData: GetAntennasData? = null,
    @SerializedName("ResponseInfo") override val responseInfo: ResponseInfo? = null
) : BaseResponse

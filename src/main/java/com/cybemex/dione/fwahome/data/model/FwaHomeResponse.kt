/*
 * Wraps the home data response: the payload under "data" and the status block under
 * "ResponseInfo", which overrides BaseResponse.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

/**
 * Both default to null, so a body lacking either key still builds.
 */
data class FwaHomeResponse(

    @SerializedName("data")
    val fwaHomeData: FwaHomeData? = null,

    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo? = null

) : BaseResponse

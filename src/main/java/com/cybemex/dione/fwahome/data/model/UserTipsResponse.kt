/*
 * Wraps the tips payload and its response info so callers can treat it as a BaseResponse.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

/**
 * Every parameter has a default, so Gson can build it with missing keys left null; the data key
 * maps to userTipsData.
 */
data class UserTipsResponse(
    @SerializedName("data")
    val userTipsData: UserTipsData? = null,

    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo? = null
) : BaseResponse

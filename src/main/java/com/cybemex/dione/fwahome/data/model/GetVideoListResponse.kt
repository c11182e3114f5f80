/*
 * Wraps the video list response: the video data under "data" and the status block under
 * "ResponseInfo", which overrides BaseResponse.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

/**
 * Each part defaults to null when the JSON lacks it.
 */
data class GetVideoListResponse(
    @SerializedName("data")
    val getVideoListData: GetVideoListData? = null,

    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo? = null

) : BaseResponse

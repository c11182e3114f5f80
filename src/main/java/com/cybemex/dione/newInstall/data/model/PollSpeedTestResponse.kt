/*
 * Wraps a speed-test poll result and response info as a Gson-mapped BaseResponse.
 */
package com.cybemex.dione.newInstall.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

/**
 * Defaults on every field give this class a no-argument constructor.
 */
data class PollSpeedTestResponse(
    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo? = null,

    @SerializedName("data")
    val pollSpeedTestDto: PollSpeedTestDto? = null,
) : BaseResponse

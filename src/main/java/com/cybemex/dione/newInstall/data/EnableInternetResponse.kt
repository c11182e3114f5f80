/*
 * Pairs the enable-internet payload from the data key with ResponseInfo metadata, both nullable,
 * and exposes responseInfo for BaseResponse.
 */
package com.cybemex.dione.newInstall.data

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

data class EnableInternetResponse(
    @SerializedName("data")
    val enableInternetData: EnableInternetData?,
    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo?
) : BaseResponse

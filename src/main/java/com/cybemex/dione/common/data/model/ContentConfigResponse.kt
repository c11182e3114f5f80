/*
 * Holds an optional content-config payload and the BaseResponse responseInfo, read from the JSON
 * key "ResponseInfo"; both default to null.
 */
package com.cybemex.dione.common.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentConfigResponse
    (
    val data: ContentConfigResponseData? = null,
    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo? = null
) : BaseResponse

/*
 * Models a response that reads its status block from the "ResponseInfo" key and keeps the payload
 * as an untyped Gson JSON object.
 */
package com.cybemex.dione.core.data.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

/**
 * A missing key leaves its field null.
 */
data class NativeConfigResponse(
	@SerializedName("ResponseInfo")
	override val responseInfo: ResponseInfo? = null,
	val data: JsonObject? = null,
) : BaseResponse

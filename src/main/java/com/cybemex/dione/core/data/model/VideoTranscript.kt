/*
 * Models a response that pairs a "ResponseInfo" status block with transcript content nested under
 * "data" and read through TranscriptData.
 */
package com.cybemex.dione.core.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

/**
 * Either field stays null when its key is absent.
 */
data class VideoTranscript(
	@SerializedName("data")
	val transcriptData: TranscriptData? = null,
	@SerializedName("ResponseInfo")
override val responseInfo: ResponseInfo? = null,
) : BaseResponse

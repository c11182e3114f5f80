/*
 * Holds one optional transcript string, read from the "transcript" JSON key.
 */
package com.cybemex.dione.core.data.model

import com.google.gson.annotations.SerializedName

data class TranscriptData(
	@SerializedName("transcript")
	val transcript: String? = null
)

/*
 * Gson model for a TR181 report, its format and timestamp.
 */
package com.cybemex.dione.repositioning.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Only report defaults to null; the others must be passed.
 */
data class TR181SignalStrengthResponse(
    @SerializedName("report")
    val report: JsonObject? = null,
    @SerializedName("reportFormat")
    val reportFormat: String,
    @SerializedName("timestamp")
    val timestamp: Long,
)

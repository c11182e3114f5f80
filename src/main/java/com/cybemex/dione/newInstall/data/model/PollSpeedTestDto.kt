/*
 * Gson model for one speed-test poll: progress plus measured results.
 */
package com.cybemex.dione.newInstall.data.model

import com.google.gson.annotations.SerializedName

/**
 * Speeds and latency arrive as strings, while testProgress is a plain non-null Int.
 */
data class PollSpeedTestDto(
    @SerializedName("testResponse")
    var testResponse:String?,

    @SerializedName("testProgress")
    var testProgress: Int,

    @SerializedName("downloadSpeedMbps")
    var downloadSpeedMbps: String?,

    @SerializedName("uploadSpeedMbps")
    var uploadSpeedMbps: String?,

    @SerializedName("latencyMs")
    var latencyMs: String?

)

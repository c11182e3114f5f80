/*
 * Models a Gson-parsed response that implements BaseResponse. It carries an optional nested "data"
 * status record and a "ResponseInfo" block, and repeats the same five status strings at the top
 * level.
 */
package com.cybemex.dione.vision.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

/**
 * identifiedLightsData and responseInfo default to null, so Kotlin callers may omit them when
 * building the object.
 */
data class IdentifiedLightsResponse(
    @SerializedName("data")
    val identifiedLightsData: IdentifiedLightsData? = null,
    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo? = null,
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("signal_strength")
    val signalStrength: String,
    @SerializedName("system_status")
    val systemStatus: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("wifi_status")
    val wifiStatus: String
) : BaseResponse

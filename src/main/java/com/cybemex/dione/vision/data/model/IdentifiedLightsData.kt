/*
 * Holds a status record that Gson reads from JSON, mapping snake_case keys such as "wifi_status"
 * onto five string properties.
 */
package com.cybemex.dione.vision.data.model

import com.google.gson.annotations.SerializedName

data class IdentifiedLightsData(
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("signal_strength")
    val signalStrength: String,
    @SerializedName("system_status")
    val systemStatus: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("wifi_status")
    val wifiStatus: String,
)

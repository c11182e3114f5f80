package com.pelvatix.vz_common_mw_lib.homeservice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Data class for weatherHeaderImageInfo
@Serializable
data class WeatherHeaderImageInfo(
    @SerialName("url") val url: String? = null,
    @SerialName("daylight") val daylight: Boolean,
    @SerialName("imageOpacity") val imageOpacity: Double,
    @SerialName("greetingMsg") val greetingMsg: String,

)

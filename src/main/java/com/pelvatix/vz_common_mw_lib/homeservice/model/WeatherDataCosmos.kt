/*
 * Serializable record where url may be missing or null and then defaults to null, while daylight,
 * imageOpacity and greetingMsg must be present.
 */
package com.pelvatix.vz_common_mw_lib.homeservice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherDataCosmos(
    @SerialName("url") val url: String? = null,
    @SerialName("daylight") val daylight: Boolean,
    @SerialName("imageOpacity") val imageOpacity: Double,
    @SerialName("greetingMsg") val greetingMsg: String,

    )

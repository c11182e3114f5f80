/*
 * Holds one hourly forecast entry for kotlinx.serialization; no property has a default, so
 * decoding needs every key to be present in the input.
 */
package com.pelvatix.vz_common_mw_lib.homeservice.model

import kotlinx.serialization.Serializable

@Serializable
data class Hour(
    val forecastStart: String,
    val cloudCover: Double,
    val conditionCode: String,
    val daylight: Boolean,
    val humidity: Double,
    val precipitationAmount: Double,
    val precipitationIntensity: Double,
    val precipitationChance: Double,
    val pressure: Double,
    val snowfallIntensity: Double,
    val snowfallAmount: Double,
    val temperature: Double,
    val temperatureApparent: Double,
    val temperatureDewPoint: Double,
    val uvIndex: Long,
    val visibility: Double,
    val windDirection: Long,
    val windGust: Double,
    val windSpeed: Double
)

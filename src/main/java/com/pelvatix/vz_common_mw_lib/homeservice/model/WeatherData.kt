/*
 * Wraps one required hourly forecast, read from the JSON key forecastHourly.
 */
package com.pelvatix.vz_common_mw_lib.homeservice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherData(
    @SerialName("forecastHourly") val forecastHourly : ForecastHourly
)

/*
 * Serializable hourly forecast that groups a name and its metadata with the list of per-hour
 * entries.
 */
package com.pelvatix.vz_common_mw_lib.homeservice.model

import kotlinx.serialization.Serializable

@Serializable
data class ForecastHourly(
    val name: String,
    val metadata: Metadata,
    val hours: List<Hour>
)

/*
 * Serializable record of a location name with three lists of Long values whose entries may be
 * null, so readers must handle null entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class HistoryData(
    val locationName: String,
    val activityLevels: List<Long?>,
    val offlineLevels: List<Long?>,
    val engineStopLevels: List<Long?>,
)

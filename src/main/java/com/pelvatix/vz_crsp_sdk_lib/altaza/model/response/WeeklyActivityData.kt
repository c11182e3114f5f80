/*
 * Serializable per-location activity change in percent and minutes; code is optional and may also
 * arrive as an explicit null.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class WeeklyActivityData(
    val locationName : String,
    val activityChangedInPercent : Int,
    val activityChangedInMinutes : Int,
    val code : String? = ""
)

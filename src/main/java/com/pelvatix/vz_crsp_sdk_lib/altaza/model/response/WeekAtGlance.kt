/*
 * Serializable weekly summary whose weeklyActivityData is optional and decodes as null when
 * absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class WeekAtGlance(
    val sensitivityChangedTimestamp : Long,
    val weeklyActivityData : List<WeeklyActivityData>? = null
)

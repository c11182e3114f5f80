/*
 * Serializable labelled reading: a Double value, its unit, and a highlight flag that may be null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class SpeedTestResulResponseFWAAverage(
    val label: String,
    val value: Double,
    val unit: String,
    val highlight: Boolean?,
)

/*
 * Holds one latency reading decoded from JSON: a label, a fractional value with its unit, and a
 * highlight flag that may be null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
 data class SpeedTestResulResponseFWALatency(

	@SerialName("label") val label: String,
	@SerialName("value") val value: Double,
	@SerialName("unit") val unit: String,
	@SerialName("highlight") val highlight: Boolean?
)

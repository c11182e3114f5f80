/*
 * Pairs a display label with a nested action object; both are needed to decode this learn-more
 * entry.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpeedTestResulResponseFWALearnMore(

	@SerialName("label") val label: String,
	@SerialName("action") val action: SpeedTestResulResponseFWAAction
)

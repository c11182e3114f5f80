/*
 * Parental control schedule; both the active flag and the time segment list may be absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class ParentalControlSchedule(
    val activeDuring: Boolean? = null,
    val timeSegments: List<ParentalControlTimeSegment>? = null
)

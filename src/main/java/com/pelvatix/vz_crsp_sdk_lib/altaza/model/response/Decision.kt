package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

/**
 * All four fields are required; a missing key makes decoding throw.
 */
@Serializable
data class Decision(
    val detection: Int,
    val locations: List<Location>,
    val median: Int,
    val statistics: Int
) {
    /** The detected activity level that the activity bubbles show. */
    val state: Int get() = detection
}

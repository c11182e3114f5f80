/*
 * Serializable model pairing an integer minute count with an event type string.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class HASilenceOption(
    val minutes: Int,
    val eventType: String
)

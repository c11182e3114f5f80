/*
 * Serializable outage notice; eventId, title and message have no defaults, so each must be present
 * when decoded.
 */
package com.pelvatix.vz_crsp_sdk_lib.config

import kotlinx.serialization.Serializable

@Serializable
data class OutageInfo(
    val eventId: String,
    val title: String,
    val message: String
)

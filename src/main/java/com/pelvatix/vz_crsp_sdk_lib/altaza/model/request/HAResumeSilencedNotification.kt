/*
 * Serializable request model holding one event type string, encoded by kotlinx.serialization.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class HAResumeSilencedNotification(
    val eventType: String
)

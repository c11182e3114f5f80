/*
 * Serializable record pairing a notification string with a Long until value and a nullable
 * scheduleName.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class NotificationStatusInfo(
    val notification: String,
    val until: Long,
    val scheduleName: String?
)

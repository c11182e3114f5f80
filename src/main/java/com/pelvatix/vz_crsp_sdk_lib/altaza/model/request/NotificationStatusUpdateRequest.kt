/*
 * Serializable request model wrapping one boolean flag.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class NotificationStatusUpdateRequest (
    val IsPushNotify: Boolean
)

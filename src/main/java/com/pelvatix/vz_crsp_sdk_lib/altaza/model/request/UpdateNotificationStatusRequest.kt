/*
 * Serializable request body carrying one boolean that sets whether notifications are on.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNotificationStatusRequest(
    val notification: Boolean,
)

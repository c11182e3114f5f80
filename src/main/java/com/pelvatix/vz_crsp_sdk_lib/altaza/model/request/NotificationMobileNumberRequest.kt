/*
 * Serializable request model wrapping a single mobile number string.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class NotificationMobileNumberRequest(
    val mobileNumber: String
)

/*
 * Serializable request body pairing a mobileNumber string with its otp string.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class NotificationValidateMobileNumber(
    val mobileNumber: String,
    val otp: String
)

/*
 * Serializable request body pairing a text-notification flag with a mobile number; IsTextNotify
 * keeps its capitalised spelling as the JSON key.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTextNotification(
    val IsTextNotify: Boolean,
    val mobileNumber: String
)

/*
 * Holds the message and transaction id; decoding fails if either is missing.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EnableDeviceResponse(
    val message: String,
    val transactionId: String
)

/*
 * Serializable pair of a title and a phone number, both non-null strings.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberResponse(
    val title: String,
    val phoneNumber: String
)

/*
 * Serializable pairing of a mobile number string with an enable flag.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MobileNumber(
    val isEnable: Boolean,
    val mobileNumber: String
)

/*
 * Serializable status flag with no default, so decoding fails without a status key.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class HAServiceStatus(
    val status: Boolean
)

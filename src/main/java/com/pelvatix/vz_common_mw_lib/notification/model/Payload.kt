/*
 * Serializable pair of strings; both fivegMdn and reposition are required when decoding.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.Serializable

@Serializable
data class Payload(
    val fivegMdn: String,
    val reposition: String
)

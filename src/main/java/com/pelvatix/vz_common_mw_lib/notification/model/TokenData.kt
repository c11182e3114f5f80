/*
 * Serializable wrapper holding one required string under the JSON key tk.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenData(
    val tk: String
)

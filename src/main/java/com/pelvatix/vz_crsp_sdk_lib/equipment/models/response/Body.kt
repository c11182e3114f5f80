/*
 * Serializable body with an optional success code; a missing key decodes as null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class Body(
    val successCode: String? = null
)

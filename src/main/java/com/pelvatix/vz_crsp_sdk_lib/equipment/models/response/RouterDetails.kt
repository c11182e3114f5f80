/*
 * Holds a deserialized router response: code and status strings, plus router info that may be
 * null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class RouterDetails(
    val responseCode: String,
    val responseStatus: String,
    val responseData: RouterInfo?
)

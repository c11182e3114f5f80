/*
 * Serializable wrapper carrying a single non-null deviceSerialNumber string.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ProductInstanceAttributes(
    val deviceSerialNumber: String
)

/*
 * Serializable holder of four required strings; each property name, including the capitalised
 * Authorization, becomes its serialized key.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable

@Serializable
data class DeviceTokenRequestHeaders(
    val Authorization: String,
    val dt: String,
    val did: String,
    val pt: String
)

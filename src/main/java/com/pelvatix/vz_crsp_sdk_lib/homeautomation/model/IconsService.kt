/*
 * Serializable baseUrl plus a list of Icon entries, both required when decoding.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class IconsService(
    val baseUrl: String,
    val icons: List<Icon>
)

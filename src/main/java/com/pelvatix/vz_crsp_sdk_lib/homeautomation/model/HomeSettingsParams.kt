/*
 * Serializable settings payload whose three fields have no defaults, so decoding needs all of
 * them.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeSettingsParams(
    val mockupancy: Boolean,
    val trustedDvcs: List<String>,
    val mckDvcs: List<MockDevice>
)

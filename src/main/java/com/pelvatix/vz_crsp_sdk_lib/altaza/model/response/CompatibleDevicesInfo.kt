/*
 * Serializable wrapper with a required devices list of compatible devices, one entry per
 * manufacturer.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CompatibleDevicesInfo(
        val devices: List<CompatibleDevice>
)

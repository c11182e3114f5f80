package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

/**
 * A model class to define device and respective room mapping.
 * @property macAddress - macAddress of a specific WiFi device.
 * @property friendlyName - name of a specific WiFi device.
 * @property locationName - room name.
 */
@Serializable
data class DeviceRoom(
    var macAddress: String? = null,
    var friendlyName: String? = null,
    var locationName: String? = null
)

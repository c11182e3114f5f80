/*
 * Serializable model where every field is nullable with no default; body nests a DeviceNodes
 * value, and one flag is Boolean.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class IPDevices(
    val from: String?,
    val to: String?,
    val type: String?,
    val body: DeviceNodes?,
    val showDeviceConnectionOptimizedSection: Boolean?,
    val keyText: String?,
    val showCredentials: String?
)

/*
 * Serializable payload of remote IP, port, setup PIN code and vendor ID.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class MatterDeviceIpPairingPayload(
    val remoteIp: String,
    val remotePort: Int,
    val setupPinCode: Long,
    val vendorId: Int
)

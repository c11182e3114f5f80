/*
 * Serializable pairing of one MAC address with its SteerRoamInfo entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSteerRoam(val macAddress : String, val steerRoamDetails: List<SteerRoamInfo>)

package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * steerRoamData has no default, so decoding fails when the key is absent.
 */
@Serializable
/**
 * A data class representing the steer roam response.
 *
 * @property steerRoamData a list of [DeviceSteerRoam] objects.
 */
data class SteerRoamResponse(
    val steerRoamData: List<DeviceSteerRoam>
)

/*
 * Serializable request holding an optional pathID, null unless given.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

import kotlinx.serialization.Serializable

@Serializable
data class DeviceDeleteRequest(
    var pathID:String?=null
)

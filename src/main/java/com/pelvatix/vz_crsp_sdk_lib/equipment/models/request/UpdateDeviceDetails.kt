/*
 * Serializable device update whose fields all default to null, letting callers set only some of
 * them.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDeviceDetails(
    val blocked: Boolean? = null,
    val name: String? = null,
    val deviceType: String? = null,
    val deviceLocation: String? = null,
    val deviceMobility: String? = null
) {
    /**
     * Returns a new copy with only deviceType changed; the receiver stays unchanged.
     */
    fun asPrintServer(): UpdateDeviceDetails {
        return this.copy(deviceType = "Print Server")
    }
}

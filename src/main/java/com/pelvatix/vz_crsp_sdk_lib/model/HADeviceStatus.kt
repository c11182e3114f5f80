/*
 * Serializable device state: a timestamp plus a nested Status.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class HADeviceStatus(val timestamp : Long, val status: Status){
    /**
     * Omitted bots decodes to an empty list.
     */
    @Serializable
    data class Status(
        val online: Boolean,
        val bots: List<String> = emptyList()
    )
}

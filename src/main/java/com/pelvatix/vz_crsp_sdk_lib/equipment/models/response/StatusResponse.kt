/*
 * Holds a nullable timestamp and integer status, both mutable and serializable.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class StatusResponse(
    var timestamp: Long? = null,
    var status: Int? = null,
)

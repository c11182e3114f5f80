/*
 * Factory-reset payload nested in FactoryResetResponse. Absent keys decode as null, except body,
 * which defaults to a new Body().
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class FactoryResetResponseData(
    val from: String? = null,
    val to: String? = null,
    val type: String? = null,
    val timestamp: Int? = null,
    val body: Body? = Body()
)

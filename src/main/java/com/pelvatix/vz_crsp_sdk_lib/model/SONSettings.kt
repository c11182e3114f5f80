/*
 * Carries four optional on/off flags for steering and mesh as a serializable model.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * Each flag defaults to null, so a field left out of the input stays null rather than false.
 */
@Serializable
data class SONSettings(
    val accessPointSteeringEnabledStatus: Boolean? = null,
    val bandSteeringEnabledStatus: Boolean? = null,
    val meshEnabledStatus: Boolean? = null,
    val meshUserEnabledConfig: Boolean? = null
)

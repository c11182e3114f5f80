/*
 * Wraps a single flag, serialized under its property name meshUserEnabledConfig.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class MeshConfig(
    val meshUserEnabledConfig: Boolean
)

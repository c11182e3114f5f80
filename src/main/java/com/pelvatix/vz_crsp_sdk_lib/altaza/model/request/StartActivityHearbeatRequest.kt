/*
 * Serializable request body whose single field is an integer duration.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class StartActivityHearbeatRequest(
    val duration: Int,

)

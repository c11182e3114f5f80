/*
 * Serializable wrapper that carries one boolean status decoded from a response body.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class HAResponse(val status: Boolean)

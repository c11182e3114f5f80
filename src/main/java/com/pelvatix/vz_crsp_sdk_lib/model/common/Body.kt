/*
 * Serializable wrapper that places one payload of any type under a body field.
 */
package com.pelvatix.vz_crsp_sdk_lib.model.common

import kotlinx.serialization.Serializable

@Serializable
data class Body<T>(val body: T)

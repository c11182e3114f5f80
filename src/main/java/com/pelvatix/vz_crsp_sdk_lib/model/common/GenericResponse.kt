/*
 * Serializable response envelope with status, code and a nullable payload.
 */
package com.pelvatix.vz_crsp_sdk_lib.model.common

import kotlinx.serialization.Serializable

/**
 * Status and code default to empty; responseData has no default.
 */
@Serializable
data class GenericResponse<T>(
    val responseStatus: String = "",
    val responseCode: String = "",
    val responseData: T?
)

/*
 * Decodes an upload reply from keys matching the property names.
 */
package com.pelvatix.vz_crsp_sdk_lib.facial_recognition.model.response

import kotlinx.serialization.Serializable

/**
 * Either value may be absent, leaving null.
 */
@Serializable
data class FRUploadResponse(
    val imageName: String? = null,
    val size: Int?= null
)

/*
 * Serializable record of an index, tip text and error, all nullable.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model

import kotlinx.serialization.Serializable

@Serializable
data class Tip(
    val index: Int?,
    val tip: String?,
    val error: String?
)

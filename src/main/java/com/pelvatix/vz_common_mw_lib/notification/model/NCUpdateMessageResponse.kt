/*
 * Serializable reply whose JSON keys are exactly Description and StatusCode, capitals included.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.Serializable

@Serializable
data class NCUpdateMessageResponse(
    val Description: String,
    val StatusCode: Int
)

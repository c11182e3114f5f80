/*
 * Custom crash-report keys; isOOC defaults to empty text rather than null.
 */
package com.pelvatix.vz_common_mw_lib.crshlytics.models

import kotlinx.serialization.Serializable

@Serializable
data class CustomKeys (
    val customerType: String? = null,
    val isOOC: String = ""
)

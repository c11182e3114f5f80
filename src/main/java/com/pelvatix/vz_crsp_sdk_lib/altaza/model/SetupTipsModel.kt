/*
 * Serializable heading and Tip list; both may be null but have no default.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model

import kotlinx.serialization.Serializable

@Serializable
data class SetupTipsModel(
    val heading: String?,
    val tips: List<Tip>?
)

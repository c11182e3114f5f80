/*
 * Serializable menu entry whose nullable fields all default to null when missing.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model

import kotlinx.serialization.Serializable

@Serializable
data class MenuItem(
    var displayId: Int? = null,
    var menuName: String? = null,
    var toggleSwitch: String? = null,
    var notificationType: String? = null
)

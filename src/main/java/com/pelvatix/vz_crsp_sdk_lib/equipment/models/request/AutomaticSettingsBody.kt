/*
 * Serializable body carrying a nullable enable flag.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

import kotlinx.serialization.Serializable

@Serializable
data class AutomaticSettingsBody(
    var enable: Boolean?
)

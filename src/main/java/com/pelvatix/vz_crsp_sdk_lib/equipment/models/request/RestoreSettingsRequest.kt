/*
 * Serializable wrapper placing a RestoreSettingsBody, or null, under a single body field.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

import kotlinx.serialization.Serializable

@Serializable
data class RestoreSettingsRequest(
    var body: RestoreSettingsBody?
)

/*
 * Serializable wrapper nesting an optional AutomaticSettingsBody under the key "body".
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

import kotlinx.serialization.Serializable

@Serializable
data class AutomaticSettingsRequest(
    var body: AutomaticSettingsBody?
)

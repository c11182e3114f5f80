/*
 * Serializable payload with nullable fileId and manual fields and a defaulted fileTag.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

import kotlinx.serialization.Serializable

@Serializable
data class RestoreSettingsBody(
    var fileId: String?,
    var manual: Boolean?,
    var fileTag: String = ""
)

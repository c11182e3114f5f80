/*
 * Serializable manual settings body; the snake_case property names serve directly as the
 * serialized keys, and every field is nullable.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class ManualSettingsResBody(
    var manual_backup: ManualBackup?,
    var operation: String?,
    var start_backup_snapshot: Boolean?,
    var status: String?
)

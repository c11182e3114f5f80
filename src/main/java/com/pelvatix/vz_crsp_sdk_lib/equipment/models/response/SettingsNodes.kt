package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * SettingsNodes represents the settings for backup operations.
 * This class holds both automatic and manual backup file information.
 *
 * @property auto_backup Information about automatic backup files
 * @property manual_backup Information about manual backup files
 * @property operation The current operation being performed
 * @property start_backup_snapshot Whether to start a backup snapshot
 * @property status The current status of the operation
 */
@Serializable
data class SettingsNodes(
    var auto_backup: AutoBackupFileInfo?,
    var manual_backup: ManualBackupFileInfo?,
    var operation: String?,
    var start_backup_snapshot: Boolean?,
    var status: String?
)

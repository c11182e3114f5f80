package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * The backups the user saved by hand; an absent list decodes as null.
 */
@Serializable
data class ManualBackupFileInfo(
    val fileList: List<BackupFileInfo>? = null
)

package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * The router's automatic backups; an absent list decodes as null.
 */
@Serializable
data class AutoBackupFileInfo(
    val fileList: List<BackupFileInfo>? = null
)

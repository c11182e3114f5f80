/*
 * Pairs a BackupFileInfo with a manual-backup flag and a nullable epoch time.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

data class FormattedBackUpFileInfo(
    val file: BackupFileInfo,
    val isManualBackup: Boolean,
    val epochTime: Long?
)

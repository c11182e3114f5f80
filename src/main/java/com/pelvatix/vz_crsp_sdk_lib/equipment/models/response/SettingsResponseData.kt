/*
 * Turns the deserialized settings nodes into a single list of backup entries for display.
 * getBackUpList reads the automatic backup file list and then the manual one. It wraps each entry
 * with a manual flag and a millisecond time parsed from its creation date, and returns the list
 * sorted oldest first.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable
import java.text.SimpleDateFormat

@Serializable
data class SettingsResponseData (
    var nodes : SettingsNodes?
) {
    /**
     * Missing nodes or file lists add nothing, so the result can be empty but is never null.
     * Parsing uses the default time zone, and a creation date that doesn't match the pattern makes
     * parse throw ParseException, which aborts the whole list.
     */
    fun getBackUpList(): ArrayList<FormattedBackUpFileInfo>{
        val backUpList = ArrayList<FormattedBackUpFileInfo>()
        nodes?.auto_backup?.fileList?.let { autoBackupList ->
            autoBackupList.forEach {
                val oldBackupInfo = BackupFileInfo(
                    it.fileCreationDate,
                    it.fileName,
                    it.fileTag
                )
                val newBackupFileInfo = BackupFileInfo(
                    oldBackupInfo.fileCreationDate,
                    oldBackupInfo.fileName,
                    oldBackupInfo.fileTag
                )
                val formattedBackUpFileInfo = FormattedBackUpFileInfo(
                    newBackupFileInfo,
                    false,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(newBackupFileInfo.fileCreationDate.toString())?.time
                )
                backUpList.add(formattedBackUpFileInfo)
            }
        }

        nodes?.manual_backup?.fileList?.let { manualBackupList ->
            manualBackupList.forEach {
                val oldBackupInfo = BackupFileInfo(
                    it.fileCreationDate,
                    it.fileName,
                    it.fileTag
                )
                // Only the displayed date gets the suffix. The epoch time below is still parsed
                // from the unsuffixed date, since the suffix text would not match the pattern.
                val newBackupFileInfo = BackupFileInfo(
                    "${oldBackupInfo.fileCreationDate} (Manual Backup)",
                    oldBackupInfo.fileName,
                    oldBackupInfo.fileTag
                )
                val formattedBackUpFileInfo = FormattedBackUpFileInfo(
                    newBackupFileInfo,
                    true,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(oldBackupInfo.fileCreationDate.toString())?.time
                )
                backUpList.add(formattedBackUpFileInfo)
            }
        }

        if(backUpList.size>1){
            // sortBy is stable, so entries with equal times keep auto-before-manual order. The
            // size check only skips sorts that could not change anything.
            backUpList.sortBy { it.epochTime }
        }

        return backUpList
    }

}

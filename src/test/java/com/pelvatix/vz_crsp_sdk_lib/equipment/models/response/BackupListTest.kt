/*
 * Checks that getBackUpList merges the auto and manual backup lists into one list ordered by
 * creation date and marks the manual entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import org.junit.Assert.assertEquals
import org.junit.Test

/** The router's backups are listed oldest first, manual ones marked as such. */
class BackupListTest {

    @Test
    fun autoAndManualBackupsAreMergedOldestFirst() {
        // The manual backup is dated earlier than the auto one, so it must come first even though
        // auto_backup is given first.
        val data = SettingsResponseData(
            SettingsNodes(
                auto_backup = AutoBackupFileInfo(
                    listOf(BackupFileInfo("2024-01-03T10:00:00", "auto.cfg", "t1"))
                ),
                manual_backup = ManualBackupFileInfo(
                    listOf(BackupFileInfo("2024-01-01T10:00:00", "manual.cfg", "t2"))
                ),
                operation = null,
                start_backup_snapshot = null,
                status = null
            )
        )

        val list = data.getBackUpList()

        assertEquals(listOf("manual.cfg", "auto.cfg"), list.map { it.file.fileName })
        assertEquals(listOf(true, false), list.map { it.isManualBackup })
        // A manual entry's creation date has " (Manual Backup)" appended.
        assertEquals("2024-01-01T10:00:00 (Manual Backup)", list[0].file.fileCreationDate)
    }

    @Test
    fun noNodesGiveNoBackups() {
        // Null nodes give an empty list rather than an exception.
        assertEquals(0, SettingsResponseData(null).getBackUpList().size)
    }
}

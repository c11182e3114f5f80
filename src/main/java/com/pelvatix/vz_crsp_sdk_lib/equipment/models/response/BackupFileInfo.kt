/*
 * Serializable record of one backup file: its creation date, name and tag.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class BackupFileInfo(
    var fileCreationDate: String?,
    var fileName: String?,
    @JsonNames("fileTag","fileId")
    var fileTag: String?
) {
    /**
     * Builds an instance with every field null.
     */
    constructor() : this(null, null, null)
}

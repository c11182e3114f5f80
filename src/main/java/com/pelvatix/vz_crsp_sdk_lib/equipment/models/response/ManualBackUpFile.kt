/*
 * Serializable backup file record; date, id and name are nullable but have no defaults.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class ManualBackUpFile(
    var fileCreationDate: String?,
    var fileId: String?,
    var fileName: String?
)

package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * The manual backup part of a save-settings response: the files the router holds.
 */
@Serializable
data class ManualBackup(
    val fileList: List<ManualBackUpFile>? = null
)

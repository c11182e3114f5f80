/*
 * Serializable model holding one status string; a missing field takes its default.
 */
package com.pelvatix.vz_common_mw_lib.crshlytics.models

import kotlinx.serialization.Serializable

@Serializable
data class ATSUploadResponse (
    val status : String = ""
)

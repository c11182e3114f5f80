/*
 * Holds an optional title and description, both null by default.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class TroubleshootingTools(
    var title: String? = null,
    var desc: String? = null
)

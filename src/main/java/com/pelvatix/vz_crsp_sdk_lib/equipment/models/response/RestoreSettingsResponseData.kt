/*
 * Holds a deserialized restore-settings response whose five fields may each be null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RestoreSettingsResponseData (
    @Required var fileCreationDate: String? = null,
    @Required var from: String? = null,
    @Required var status: String? = null,
    @Required var timestamp: Long? = null,
    @Required var to: String? = null
)

/*
 * Carries three phone setting values, all plain strings, for kotlinx.serialization encoding.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable

@Serializable
data class BISessionPhoneSettingsDataModel(
    val accessibility: String,
    val theme: String,
    val fontSize: String
)

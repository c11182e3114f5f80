/*
 * Records one session's identifiers, action, model and phone settings for serialization.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Timestamp is Transient, so encoding leaves it out and decoding sets it to 0.0.
 */
@Serializable
data class BISessionDataModel(
    val sessionId: String,
    val serialNumber: String,
    val action: String,
    val model: String,
    val phoneSettings: BISessionPhoneSettingsDataModel,
    @Transient val timestamp: Double = 0.0,
)

/*
 * Serializable WPA security settings in which every field is nullable but none has a default
 * value.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class NMWifiSecurityWPA (
    val type: Long?,
    val key: String?,
    val encryptionAlgorithm: Long?,
    val groupKeyUpdateInterval: Long?,
    val groupKeyUpdateIntervalEnabled: Boolean?
)

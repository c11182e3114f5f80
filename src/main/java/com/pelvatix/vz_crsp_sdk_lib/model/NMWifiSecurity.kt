/*
 * Describes Wi-Fi security settings, with optional WEP and WPA sections.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * wep and wpa default to null when they are absent.
 */
@Serializable
data class NMWifiSecurity(
    val enabled: Boolean?,
    val type: Long?,
    val wep: NMWifiSecurityWEP? = null,
    val wpa: NMWifiSecurityWPA? = null
)

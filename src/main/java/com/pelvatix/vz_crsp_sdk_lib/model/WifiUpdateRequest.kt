/*
 * Serializable Wi-Fi update model whose fields are all nullable and default to null, so any subset
 * may be set.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * With kotlinx Json, where encodeDefaults is false by default, null fields are left out of the
 * encoded output.
 */
@Serializable

data class WifiUpdateRequest(
    val wifiId: Long? = null,
    val pathID: String? = null,
    val enabled: Boolean? = null,
    val ssid: String? = null,
    val key: String? = null,
    val security: NMWifiSecurity? = null,
    val securityType: Long? = null,
    val ssidBroadcast: Boolean? = null
)

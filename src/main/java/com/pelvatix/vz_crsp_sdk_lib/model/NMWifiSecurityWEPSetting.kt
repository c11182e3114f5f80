/*
 * Serializable WEP setting in which the key, entry method and key length must all be present.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class NMWifiSecurityWEPSetting(
    val key: String,
    val entryMethod: Long,
    val keyLength: Long
    )

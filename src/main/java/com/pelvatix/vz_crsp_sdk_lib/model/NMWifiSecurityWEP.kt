/*
 * Holds WEP settings as numeric codes plus an optional list of entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * settings defaults to null when it is absent.
 */
@Serializable
data class NMWifiSecurityWEP(
    val authenticationType: Long?,
    val activeSetting: Long?,
    val settings: List<NMWifiSecurityWEPSetting>? = null
)

/*
 * Records IP, carrier, network and signal strength as optional strings.
 */
package com.pelvatix.vz_common_mw_lib.crshlytics.models

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null when absent.
 */
@Serializable
data class NetworkProfile(
    val ip: String? = null,
    val carrier: String? = null,
    val network: String? = null,
    val signalStrength: String? = null
)

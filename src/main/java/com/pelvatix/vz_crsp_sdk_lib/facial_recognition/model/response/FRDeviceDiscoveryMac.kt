/*
 * Decodes one MAC and IP address pair with kotlinx.serialization, reading the capitalised JSON
 * keys "Mac_address" and "Ip_address".
 */
package com.pelvatix.vz_crsp_sdk_lib.facial_recognition.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a missing key still decodes.
 */
@Serializable
data class FRDeviceDiscoveryMac(
    @SerialName("Mac_address")
    val macAddress: String? = null,
    @SerialName("Ip_address")
    val ipAddress: String? = null
)

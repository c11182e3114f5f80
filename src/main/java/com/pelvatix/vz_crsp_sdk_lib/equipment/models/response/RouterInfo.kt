/*
 * Holds router details decoded with kotlinx.serialization. Every field is a nullable String that
 * defaults to null, so a payload missing any key still decodes and leaves that property null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class RouterInfo(
    val mac: String? = null,
    val make: String? = null,
    val type: String? = null,
    val model: String? = null,
    val certType: String? = null,
    val deviceName: String? = null,
    val serviceMode: String? = null,
    val serialNumber: String? = null,
    val ip: String? = null,
    val subDomainNumber: String? = null,
    val circuitid: String? = null,
    val fwVersion: String? = null,
    val lastContactTime: String? = null,
    val userProfileTimeZone: String? = null,
    val sonCapable: String? = null
)

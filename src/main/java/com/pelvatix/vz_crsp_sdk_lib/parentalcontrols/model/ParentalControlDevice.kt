/*
 * Describes one network device as a kotlinx-serializable record, in which only mac is non-null.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

/**
 * Only isBlocked has a default, so decoding with default settings rejects input that lacks any
 * other field, nullable ones included.
 */
@Serializable
data class ParentalControlDevice(
    val mac: String,
    val make: String?,
    val model: String?,
    val status: Boolean?,
    val name: String?,
    val connectionType: Int?,
    val rssi: Long?,
    val isBlocked: Boolean?=null,



    val productName: String?,
    val deviceClass: String?,
    val operatingSystem: String?,
    val mobility: String?,
    val deviceManufacturer: String?

    )

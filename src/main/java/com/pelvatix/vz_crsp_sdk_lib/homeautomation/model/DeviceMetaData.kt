/*
 * Serializable pair of a device id and an isMatter flag.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceMetaData(val id: String, val isMatter: Boolean)

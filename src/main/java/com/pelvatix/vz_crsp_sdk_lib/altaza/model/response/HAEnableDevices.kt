/*
 * Pairs an integer maximum with a list of HADevice records for kotlinx.serialization.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class HAEnableDevices(val maxAllowedDevices: Int, val devices: List<HADevice>)

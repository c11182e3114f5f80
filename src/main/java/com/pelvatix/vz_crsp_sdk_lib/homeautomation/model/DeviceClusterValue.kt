/*
 * Holds one keyed cluster value; values keeps raw JSON of any shape, and lbl may be omitted.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.json.JsonElement as d_2
import kotlinx.serialization.Serializable

@Serializable
data class DeviceClusterValue(
    val key: String,
    val lbl: String? = null,
    val type: String ,
    val values: d_2
)

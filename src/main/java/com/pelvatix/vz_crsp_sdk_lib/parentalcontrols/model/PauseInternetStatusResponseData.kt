/*
 * Serializable response holding a mutable internet status string whose default lets the key be
 * omitted.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

@Serializable
data class PauseInternetStatusResponseData(
    var internetStatus: String = ""
)

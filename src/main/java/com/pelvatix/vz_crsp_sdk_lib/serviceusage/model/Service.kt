/*
 * Serializable service entry whose fields all default to null; tx_rx_mbytes is an Int here, unlike
 * the Double in OverAll.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

@Serializable
data class Service(
    val display_name: String? = null,
    val icon_url: String? = null,
    val name: String? = null,
    val percentage: Double? = null,
    val tx_rx_mbytes: Int? = null
)

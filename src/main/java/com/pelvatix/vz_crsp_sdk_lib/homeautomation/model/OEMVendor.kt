package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * OEM Vendor details
 */
@Serializable
data class OEMVendor(
    @SerialName("vId")
    val vendorId: String,
    @SerialName("lbl")
    val vendorName: String,
    @SerialName("tp_auth_url")
    val accountLinkingUrl: String? = null,
    @SerialName("linked")
    val isAccountLinked: Boolean? = null,
    @SerialName("cType")
    val accountLinkingType: String? = null,
    @SerialName("vrnk")
    val displayIndex: Int? = null,
)

/*
 * Kotlinx-serialization model for one group in a service-usage summary, holding its display data,
 * usage totals and nested Service entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only icon_url has a default, so it alone may be missing from the JSON. The timePercentage key is
 * camelCase, unlike the snake_case keys, and tx_rx_mbytes decodes as a whole number.
 */
@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class ServicesSummaryByGroup(
    @SerialName("color")
    val color: String,
    @SerialName("display_name")
    val display_name: String,
    @SerialName("icon_url")
    val icon_url: String? = null,
    @SerialName("name")
    val name: String,
    @SerialName("percentage")
    val percentage: Double,
    @SerialName("services")
    val services: List<Service>,
    @SerialName("tx_rx_mbytes")
    val tx_rx_mbytes: Int,
    @SerialName("usage_minutes")
    val usage_minutes: Double,
    @SerialName("timePercentage")
    val timePercentage: Double
)

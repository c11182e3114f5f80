/*
 * Kotlinx-serialization request body that names a time window, a threshold and a device MAC.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a nullable String with no default, so callers must pass all four, even the
 * numeric-looking ones, as text or null.
 */
@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class ServiceUsageRequest(
    @SerialName("last_n_days")
    val last_n_days: String?,
    @SerialName("last_n_minutes")
    val last_n_minutes: String?,
    @SerialName("threshold")
    val threshold: String?,
    @SerialName("device_mac")
    val device_mac: String?
)

/*
 * Gson model for the Wi-Fi check payload, in which every field is nullable.
 */
package com.cybemex.dione.newInstall.data

import com.google.gson.annotations.SerializedName

data class CheckingWifiConnectionData(
    @SerializedName("device") val device: String? = null,
    @SerializedName("dBm") val dBm: String? = null,
    @SerializedName("networkType") val networkType: String? = null,
    @SerializedName("ledSignalLevel") val ledSignalLevel: Int? = null,
    @SerializedName("internetEnabled") val internetEnabled: Boolean? = null,
    @SerializedName("status") val status: String? = "error",
    @SerializedName("error_reason") val errorReason: String? = null,
    @SerializedName("snr") val snr: String? = null
)

/*
 * One history entry from the details reply, with its percentage, time and performance all kept as
 * nullable strings.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

data class DeviceDetailsDeviceHistory(
    @SerializedName("performance_percentage")
    var performancePercentage: String?,
    @SerializedName("time")
    var time: String?,
    @SerializedName("wifi_perform")
    var wifiPerform: String?
)

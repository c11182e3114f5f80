/*
 * Groups the "data" object of the device-details reply: one details record under "deviceDetails"
 * and its entries under "deviceHistory".
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

data class DeviceDetailsDataDto(
    @SerializedName("deviceDetails")
    var deviceDetailsDto: DeviceDetailsDto?,
    @SerializedName("deviceHistory")
    var deviceDetailsDeviceHistory: List<DeviceDetailsDeviceHistory>?
)

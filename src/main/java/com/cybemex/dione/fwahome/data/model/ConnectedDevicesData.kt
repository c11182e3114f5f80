/*
 * Holds the "devices" array taken from the "data" object of the connected-devices reply.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

data class ConnectedDevicesData(
    @SerializedName("devices")
    var connectedDevicesDeviceDtos: List<ConnectedDevicesDeviceDto>?
)

/*
 * Gives the details of a single device from the "deviceDetails" key: what it connects to, the
 * connection type, its IPv4 address and its network band, each of them nullable.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

data class DeviceDetailsDto(
    @SerializedName("connectedTo")
    var connectedTo: String?,
    @SerializedName("connectionType")
    var connectionType: String?,
    @SerializedName("ipv4Address")
    var ipv4Address: String?,
    @SerializedName("networkBand")
    var networkBand: String?
)

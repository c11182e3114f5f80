/*
 * Describes one station entry from the "devices" array, with Gson mapping each snake_case or
 * camelCase JSON key onto a Kotlin property. Every property is nullable and mutable, so each
 * consumer has to cope with a missing value for any field.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * The performance values, including wifiPerformPercentage, are kept as strings, so they must be
 * parsed before they are compared or used in arithmetic.
 */
data class ConnectedDevicesDeviceDto(
    @SerializedName("bssid")
    var bssid: String?,
    @SerializedName("connect_type")
    var connectType: String?,
    @SerializedName("ip")
    var ip: String?,
    @SerializedName("isParentExtender")
    var isParentExtender: Boolean?,
    @SerializedName("mode")
    var mode: String?,
    @SerializedName("mtpr")
    var mtpr: String?,
    @SerializedName("parent_id")
    var parentId: String?,
    @SerializedName("parent_name")
    var parentName: String?,
    @SerializedName("parent_sn")
    var parentSn: String?,
    @SerializedName("station_mac")
    var stationMac: String?,
    @SerializedName("station_name")
    var stationName: String?,
    @SerializedName("wifi_perform")
    var wifiPerform: String?,
    @SerializedName("wifi_perform_percentage")
    var wifiPerformPercentage: String?
)

/*
 * Pairs a device's details record with a non-null list of DeviceHistory points.
 */
package com.cybemex.dione.fwahome.data.model

data class DeviceInfo(
    var deviceDetails: DeviceDetailsDto?,
    var deviceHistory: List<DeviceHistory>
)

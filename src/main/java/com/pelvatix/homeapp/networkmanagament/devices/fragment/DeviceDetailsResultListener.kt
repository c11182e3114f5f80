package com.pelvatix.homeapp.networkmanagament.devices.fragment

import android.os.Bundle

/**
 * The fragment results the device details screen listens for, by kind: 0 the group's devices were
 * changed ("IsRefreshDetailsScreen"), 1 the group conflict sheet closed. Either way the device's
 * data is fetched again, fresh when the result asks for it.
 */
class DeviceDetailsResultListener(
    private val fragment: ConnectedDevicesDetailsFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> if (result.getBoolean("IsRefreshDetailsScreen")) {
                fragment.fetchDeviceDetails(fetchFresh = true)
            }
            else -> if (result.getString("conflictSheetAction") != null) {
                fragment.fetchDeviceDetails(fetchFresh = true)
            }
        }
    }
}

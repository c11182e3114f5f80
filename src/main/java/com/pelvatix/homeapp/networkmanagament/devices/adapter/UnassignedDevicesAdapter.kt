package com.pelvatix.homeapp.networkmanagament.devices.adapter

/** The list of devices not yet in a room or group. */
class UnassignedDevicesAdapter {
    /** Where the list is shown: the discover screen's sheet, or any other screen. */
    enum class DeviceApdapterType {
        DISCOVER,
        OTHER
    }
}

package com.pelvatix.homeapp.networkmanagament.devices.adapter

/** The list of parental-control device groups. */
class ParentalControlAdapter {
    /** What a device group is doing now: online as usual, paused, or in its downtime schedule. */
    enum class DeviceGroupStatus {
        ACTIVE,
        PAUSED,
        DOWNTIME
    }
}

package com.pelvatix.homeapp.networkmanagament.devices.fragment

/** How the devices screen was opened: the screen id of the first-use flow it belongs to, 0 for none. */
object DevicesScreenConfig {
    var mode: Int = 0
}

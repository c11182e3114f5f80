package com.pelvatix.homeapp.networkmanagament.devices.fragment

import app.binding.AltaZaMainBinding

/** Runs [action] on the devices screen's header, the binding at the top of its list, once it is there. */
fun ConnectedDevicesFragment.updateHeader(action: (AltaZaMainBinding) -> Any?) {
    withBinding { action(this) }
}

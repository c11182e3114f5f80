package app.equipment.router

import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore

/** The WPS pairing window ran out before a device paired. */
class WpsPairingTimeoutState : WpsStateStore("WPSParingTimeout", 0)

package app.equipment.router

import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore

/** The WPS session was cancelled before a device paired. */
class WpsCancelledState : WpsStateStore("WPSCancelled", 0)

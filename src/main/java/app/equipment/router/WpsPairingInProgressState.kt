/*
 * WPS pairing-in-progress state that carries a time string alongside its name.
 */
package app.equipment.router

import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore

class WpsPairingInProgressState(val time: String) : WpsStateStore("WPSParingInProgress", 0)

package wps

import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState

/** A pairing this app started ended with the router reporting a failure. */
class WpsFailedState : WPSState("WPSParingFailed", 0)

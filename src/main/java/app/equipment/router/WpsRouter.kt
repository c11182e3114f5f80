package app.equipment.router

import app.logs.trigger.WifiSettingsViewModel
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore

/**
 * A WPS state a session is started for (WpsViewModel.startSession; WpsRemainingTimeWaiter waits on it).
 * The companion is the WPS on/off countdown that the Wi-Fi settings keep (WifiSettingsViewModel's
 * remaining time, started when the router accepts the change).
 */
abstract class WpsRouter(name: String) : WpsStateStore(name) {
    companion object {
        /** Milliseconds left of the countdown; 0 when none runs. */
        fun remainingTime(): Long = WifiSettingsViewModel.getRemainingTime() ?: 0L

        fun clearTimer() = WifiSettingsViewModel.clearRemainingTime()
    }
}

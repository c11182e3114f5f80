/*
 * Builds a WPS state handler. Success stops the timer and fetches the connected device;
 * cancellation, or any non-success state when force is true, stops the timer and posts a cancelled
 * event.
 */
package app.equipment.router

import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState

fun WpsViewModel.wpsResultLambda(force: Boolean): suspend (WPSState) -> Unit = { body ->
    if (body !is WpsPairingSuccessState) {
        if (body is WpsCancelledState || force) {
            cancelTimer()
            wpsEnabledData.postValue(ConsumableEvent<WPSState>(WpsCancelledState()))
        }
    } else {
        cancelTimer()
        fetchConnectedDevice(body)
    }
}

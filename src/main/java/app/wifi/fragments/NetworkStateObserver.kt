/*
 * Registers back-press handling on the fragment, then branches on NetworkStatus.isInHomeNetwork.
 * In the home network it observes networkStateLiveData. Otherwise it clears paused, reloads Wi-Fi
 * settings without the true flag and launches UnsyncedDeviceLoader on the SON view model.
 */
package app.wifi.fragments

import app.devices2.FunctionObserver
import app.camera.SharedHelpers as NetworkStatus
import app.logs.trigger.UnsyncedDeviceLoader
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SONFragment

class NetworkStateObserver(
    private val fragment: SONFragment
) {
    fun run() {
        fragment.observeBackPress()
        when {
            NetworkStatus.isInHomeNetwork() -> {
                // The observer is bound to viewLifecycleOwner, so it stops receiving updates when
                // the fragment's view is destroyed.
                fragment.networkStateLiveData.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(
                        SonStatusCallback(fragment, 2),
                        12
                    )
                )
            }

            else -> {
                // paused is reset and the Wi-Fi settings are loaded again before the task is launched.
                fragment.paused = false
                fragment.networkViewModel.loadWifiSettings(false)
                val sonViewModel = fragment.sonViewModel
                AppUtils2.launchTask(sonViewModel, UnsyncedDeviceLoader(sonViewModel, null))
            }
        }
    }
}

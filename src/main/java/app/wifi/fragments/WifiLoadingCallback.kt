package app.wifi.fragments

import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi

/**
 * Follows the Wi-Fi settings' loading state while a network is being turned on: progress shows
 * while it loads and goes away when it is done. [wifi] is the network being turned on.
 */
class WifiLoadingCallback(
    val fragment: NetworksFragment,
    val wifi: Wifi,
    val kind: Int
) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (loading == true) {
            fragment.showProgress(null)
        } else {
            fragment.hideProgress()
        }
    }
}

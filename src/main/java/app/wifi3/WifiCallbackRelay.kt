/*
 * Forwards a Wifi to the view: type 0 calls onWifiClick, and every other type calls onWifiDetails.
 */
package app.wifi3

import com.pelvatix.vz_crsp_sdk_lib.model.Wifi

class WifiCallbackRelay(private val target: WifiNetworkView, private val type: Int) : Function1<Wifi, Unit> {

    override fun invoke(param: Wifi) {
        when (type) {
            0 -> target.onWifiClick(param)
            else -> target.onWifiDetails(param)
        }
    }
}

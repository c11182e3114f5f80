package app.network

import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo

/** Reads the display info of a 4G connection once: an NR (5G NSA) override reports 10, else 4G (5). */
class NetworkTypeCallback(private val tracker: NetworkTypeTracker) :
    TelephonyCallback(), TelephonyCallback.DisplayInfoListener {

    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        val override = telephonyDisplayInfo.overrideNetworkType
        val isNsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED ||
            override == 4
        NetworkTypeTracker.updateNetworkType(tracker, if (isNsa) 10 else 5)
    }
}

/*
 * Describes the navigation to the connected device details screen, carrying the device MAC id and
 * a refresh flag that defaults to true; the navigation component reads actionId for the target and
 * arguments for the values.
 */
package app.wifi.fragments

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

// Navigation from the impacted devices screen to the connected device details.
data class ConnectedDevicesDetailsAction(
    val deviceMacId: String,
    val refresh: Boolean = true
) : j0_2 {

    override val actionId: Int
        get() = R.id.action_SonImpactedDeviceFragment_to_connectedDevicesDetailsFragment

    override val arguments: Bundle
        get() {
        // A new Bundle is built on every read, and the destination must read the same
        // "deviceMacId" and "refresh" keys.
        val bundle = Bundle()
        bundle.putString("deviceMacId", deviceMacId)
        bundle.putBoolean("refresh", refresh)
        return bundle
    }

    override fun toString(): String =
        "ActionSonImpactedDeviceFragmentToConnectedDevicesDetailsFragment(deviceMacId=" + deviceMacId +
            ", refresh=" + refresh + ")"
}

package lorvolia

import androidx.navigation.NavDirections
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import navigation.DeviceGroupNavigation

/**
 * The navigation shared by the device screens' companions: to a connected device's details and to
 * the device group create screen.
 */
object ConnectedDevicesLog {

    /** To the details of the device [mac]; with [refresh] they are fetched afresh. */
    @JvmStatic
    fun deviceDetailsDirections(mac: String, refresh: Boolean): NavDirections =
        ConnectedDevicesDetailsFragment.createDirections(mac, refresh)

    /** The same as [deviceDetailsDirections] (a newly attached device picked by its MAC address). */
    @JvmStatic
    fun getDeviceAttachFlowWithIdentifier(mac: String, refresh: Boolean): NavDirections =
        deviceDetailsDirections(mac, refresh)

    /** To the device group create screen; a [groupId] opens that group's edit instead. */
    @JvmStatic
    fun createDeviceGroupDirections(groupId: String?): NavDirections =
        DeviceGroupNavigation.createGroup(groupId)
}

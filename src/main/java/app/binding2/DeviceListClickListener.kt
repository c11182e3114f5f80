/*
 * Handles clicks on the device list screen, and the branch is chosen by kind. Both branches pass
 * the fragment and a SupportedDevicesAction to ea_2.M. They differ only in whether that action
 * carries null or the MAC addresses of the view model's device rooms.
 */
package app.binding2

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment

/** `View.OnClickListener` implementations used by SettingsDeviceListFragment, selected by [kind]. */
class DeviceListClickListener(
    val fragment: SettingsDeviceListFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ea_2.M(fragment, SupportedDevicesAction(null))
            }

            else -> {
                with(fragment) {
                    // The result holds one address per device room, in list order.
                    val addresses = viewModel.deviceRooms.map { it.macAddress }.toTypedArray()
                    @Suppress("UNCHECKED_CAST")
                    ea_2.M(this, SupportedDevicesAction(addresses as Array<String>))
                }
            }
        }
    }
}

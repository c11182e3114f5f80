/*
 * Supplies values for the device group detail screen by `kind`. Kind 0 returns a new
 * `DeviceListAdapter` wired to the fragment's timer and a `DeviceCallbackFunction` of kind 5. Any
 * other kind navigates to the delete-success screen and returns `Unit`.
 */
package app.parentalcontrols.ui

import app.devices.binding.DeviceListAdapter
import androidx.navigation.ActionOnlyNavDirections
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment
import androidx.navigation.fragment.findNavController

class DeviceGroupProvider(
    val fragment: DeviceGroupDetailFragment,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                DeviceListAdapter(fragment.performanceTimer,
                    DeviceCallbackFunction(5, fragment))
            }
            else -> {
                // Each call navigates again, and `findNavController` throws
                // `IllegalStateException` if the fragment has no navigation host.
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_deviceGroupDetailFragment_to_deleteGroupSuccessFragment))
                Unit
            }
        }
    }
}

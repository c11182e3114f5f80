/*
 * Adapts one function-typed callback to several parental control screens. invoke routes the
 * argument by kind: kinds 0 and 4 take a Boolean, and every other kind takes a device. Each branch
 * casts the stored receiver to the type it expects, so kind and receiver must be paired at
 * construction. A mismatch fails with a cast exception at call time.
 */
package app.parentalcontrols.ui

import app.parentalcontrol2.AddOrRemoveViewModel
import app.parentalcontrol2.DeviceListViewModel
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.common.view.FragmentNavigation
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.AddOrRemoveFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupCreateFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

/**
 * Bound callback shared by the parental control screens; [kind] selects which
 * receiver method a device or flag argument is passed to.
 */
class DeviceCallbackFunction(val kind: Int, private val receiver: Any) : Function1<Any?, Unit> {
    fun dispatchDevice(device: ParentalControlDevice) {
        // Kind 2 and any unlisted kind, such as 6, both unassign the device; kinds 0 and 4 never
        // reach here through invoke.
        when (kind) {
            1 -> {
                val vm = receiver as AddOrRemoveViewModel
                vm.addDevice(device)
            }
            2 -> {
                val vm = receiver as DeviceListViewModel
                vm.unassignDevice(device)
            }
            3 -> {
                val vm = receiver as DeviceListViewModel
                vm.assignDevice(device)
            }
            5 -> {
                val fragment = receiver as DeviceGroupDetailFragment
                // The argument is built from the device's MAC with the flag set to true, then
                // passed with the fragment to ea_2.K.
                ea_2.K(
                    fragment,
                    ConnectedDevicesDetailsFragment.Companion
                        .logDevice(
                            device.mac,
                            true
                        ),
                    null
                )
            }
            else -> {
                val vm = receiver as DeviceListViewModel
                vm.unassignDevice(device)
            }
        }
    }

    fun dispatchFlag(it: Boolean) {
        // Through invoke, kind 0 reaches the progress branch and kind 4 the navigation branch.
        when (kind) {
            0 -> {
                val fragment = receiver as AddOrRemoveFragment
                val it_ = it
                // True shows progress with a null argument; false hides it.
                if (it_) {
                    fragment.showProgress(null)
                } else {
                    fragment.hideProgress()
                }
            }
            else -> {
                val fragment = receiver as DeviceGroupCreateFragment
                // The flag becomes the first direction argument; the other two are always false.
                FragmentNavigation.navigateSafely(fragment, ActionDeviceGroupToPermissionInfoDirections(it, false, false))
            }
        }
    }

    override fun invoke(argument: Any?) {
        when (kind) {
            // A null or wrongly typed argument throws here, before any receiver method runs.
            0, 4 -> dispatchFlag(argument as Boolean)
            else -> dispatchDevice(argument as ParentalControlDevice)
        }
    }
}

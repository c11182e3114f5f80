/*
 * Reacts to a device picked in a switch-devices list by passing its name to i9_2.p, together with
 * false and a ViewBindingAction in mode 8.
 */
package app.parentalcontrols.ui

import app.equipment.ui.ViewBindingAction
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.parentalcontrols.fragments.SwitchDevicesFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

class SwitchDevicesSelectionHandler(private val fragment: SwitchDevicesFragment, private val mode: Int) :
    (String, String, ParentalControlDevice) -> Unit {
    override fun invoke(id: String, name: String, switchDevice: ParentalControlDevice) = when (mode) {
        0 -> {
            // Mode 0 stores the id and device on the fragment before that call, so both are set by
            // the time it runs. Other modes leave the fragment's selection untouched.
            fragment.selectedId = id
            fragment.selectedDevice = switchDevice
            i9_2.p(fragment, false, ViewBindingAction(fragment, name, 8))
            Unit
        }
        else -> {
            i9_2.p(fragment, false, ViewBindingAction(fragment, name, 8))
            Unit
        }
    }
}

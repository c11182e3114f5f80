/*
 * Receives untyped results for the switch-devices fragment. Mode 0 expects a nullable list of
 * devices, and any other mode expects a Boolean that is passed to setLoading.
 */
package app.parentalcontrols.ui

import com.pelvatix.homeapp.parentalcontrols.fragments.SwitchDevicesFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

class SwitchDevicesResultHandler(private val fragment: SwitchDevicesFragment, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) = when (mode) {
        0 -> {
            val it = value as List<ParentalControlDevice>?
            if (!it.isNullOrEmpty()) {
                fragment.removeListAdapter?.submitList(it)
                fragment.removeListAdapter?.notifyDataSetChanged()
            } else {
                // A null or empty list dismisses the fragment rather than leaving the adapter with
                // nothing in it.
                fragment.dismiss()
            }
            Unit
        }
        else -> {
            // A null or non-Boolean value makes this cast throw.
            fragment.setLoading(value as Boolean)
        }
    }
}

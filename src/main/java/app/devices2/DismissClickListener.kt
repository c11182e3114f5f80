/*
 * Dismisses the given update dialog fragment whenever its view is clicked; every kind value, zero
 * or not, leads to the same dismiss call.
 */
package app.devices2

import android.view.View
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment

class DismissClickListener(val fragment: DeviceDetailsUpdateDialogFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}

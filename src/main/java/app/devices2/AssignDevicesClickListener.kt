/*
 * Click listener for the device-assignment bottom sheet whose action is fixed by the kind given at
 * construction and checked again on every tap.
 */
package app.devices2

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.networkmanagament.devices.fragment.AssignDevicesBottomSheet
import lifecycle.LifecycleScopes

// Kind 0 closes the sheet; any other kind launches the assignment job.
class AssignDevicesClickListener(
    private val fragment: AssignDevicesBottomSheet,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                // The block builds a new AssignSelectedGroupCollector for the sheet each time it
                // runs and collects with the block's receiver. It is handed to i9_2.m together
                // with the sheet's lifecycle scope.
                i9_2.m(
                    LifecycleScopes.scopeOf(fragment),
                    null,
                    null,
                    { AssignSelectedGroupCollector(fragment).collect(this) },
                    3
                )
            }
        }
    }
}

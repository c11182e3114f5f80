/*
 * Mode 0 answers whether the fragment's groupName argument is null. Any other mode clears
 * viewModel.photoUri before popping the back stack, and returns Unit.
 */
package app.parentalcontrols.ui

import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupCreateFragment

class DeviceGroupCreateCallback(private val fragment: DeviceGroupCreateFragment, private val mode: Int) :
    () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            fragment.args.groupName == null
        }
        else -> {
            fragment.viewModel.photoUri = null
            fragment.popBackStack()
            Unit
        }
    }
}

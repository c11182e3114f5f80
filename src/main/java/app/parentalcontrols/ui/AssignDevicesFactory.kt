package app.parentalcontrols.ui

import adapters.AssignDevicesAdapter
import adapters.RemoveDevicesAdapter
import com.pelvatix.homeapp.parentalcontrols.adapter.RemoveDeviceType
import com.pelvatix.homeapp.parentalcontrols.fragments.AssignDevicesFragment

/**
 * kind 0 builds an AssignDevicesAdapter; any other kind builds a RemoveDevicesAdapter of type
 * AssignDevice. requireContext throws if the fragment is not attached to a context.
 */
class AssignDevicesFactory(val fragment: AssignDevicesFragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val selectedGroupId = fragment.viewModel.selectedGroupId
                val viewModel = fragment.viewModel
                // The callback kind differs per adapter: 3 for assign, 2 for remove.
                return AssignDevicesAdapter(
                    context,
                    selectedGroupId,
                    AssignDevicesViewModelCallback(
                        3,
                        viewModel
                    )
                )
            }

            else -> {
                val context = fragment.requireContext()
                val selectedGroupId = fragment.viewModel.selectedGroupId
                val viewModel = fragment.viewModel
                return RemoveDevicesAdapter(
                    context,
                    selectedGroupId,
                    RemoveDeviceType.AssignDevice,
                    AssignDevicesViewModelCallback(
                        2,
                        viewModel
                    ),
                    AssignDevicesItemCallback(0)
                )
            }
        }
    }
}

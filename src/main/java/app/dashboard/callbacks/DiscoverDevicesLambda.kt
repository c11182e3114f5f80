package app.dashboard.callbacks

import androidx.lifecycle.ViewModelStoreOwner as t1_2
import app.dispatch.TaskDispatcher
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverDevicesBottomSheet
import app.devices.UnassignedDevicesAdapter

class DiscoverDevicesLambda(
    private val fragment: DiscoverDevicesBottomSheet,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // 0: adapter for discovered devices, starting with an empty list.
        0 -> {
            // The list starts empty; the adapter is built before any device is known.
            UnassignedDevicesAdapter(
                fragment.requireContext(),
                emptyList(),
                UnassignedDevicesAdapter.DeviceApdapterType.DISCOVER,
                TaskDispatcher(28, fragment),
            )
        }
        // else: first child fragment of the parent fragment.
        else -> {
            // first() throws NoSuchElementException when the parent has no child fragments. The
            // cast fails if the first child is not t1_2.
            fragment.requireParentFragment()
                .childFragmentManager
                .fragments
                .first() as t1_2
        }
    }
}

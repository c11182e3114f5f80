package app.dashboard.callbacks

import androidx.lifecycle.ViewModelStoreOwner as t1_2
import app.dispatch.TaskDispatcher
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverDevicesBottomSheet
import app.devices.UnassignedDevicesAdapter
import com.pelvatix.homeapp.networkmanagament.devices.adapter.UnassignedDevicesAdapter.DeviceApdapterType

// T is what the caller expects: the adapter for kind 0, the view-model owner for the others.
class DiscoverDevicesLambda<T>(
    private val fragment: DiscoverDevicesBottomSheet,
    private val kind: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        // 0: adapter for discovered devices, starting with an empty list.
        0 -> {
            // The list starts empty; the adapter is built before any device is known.
            UnassignedDevicesAdapter(
                fragment.requireContext(),
                emptyList(),
                DeviceApdapterType.DISCOVER,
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
    } as T
}

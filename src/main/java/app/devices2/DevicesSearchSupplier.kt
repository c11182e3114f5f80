/*
 * Lazily builds one of the two list adapters a devices search fragment needs, picked by the kind
 * given at construction.
 */
package app.devices2

import app.dashboard.callbacks.CallbackDispatcher
import app.devices.SearchHistoryAdapter
import app.devices.UnassignedDevicesAdapter
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment

// kind 0 builds the unassigned devices adapter, any other kind the search history adapter.
class DevicesSearchSupplier(private val fragment: DevicesSearchFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                // The device list starts empty, and the dispatcher is created with 9 and the
                // fragment.
                UnassignedDevicesAdapter(context, emptyList(), CallbackDispatcher(9, fragment))
            }
            else -> {
                SearchHistoryAdapter(DevicesSearchFragmentHolder(fragment))
            }
        }
}

/*
 * Observes search history updates for a devices search fragment in two stages: kind 0 unwraps a
 * ConsumableEvent and hands its content to a kind 1 instance. That instance switches the screen's
 * views according to whether the history and the typed text are empty, then refreshes the history
 * adapter.
 */
package app.devices2

import app.binding.DevicesSearchBinding
import app.devices.SearchHistoryAdapter
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment

internal class SearchResultsObserver(private val binding: DevicesSearchBinding, private val fragment: DevicesSearchFragment, private val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val event = p1 as ConsumableEvent<Any>
                event.consumeWith(SearchResultsObserver(binding, fragment, 1))
            }
            else -> {
                // Only the List type is checked at runtime here; the element type is not.
                val searchHistory = p1 as List<String>
                val v = binding
                // Three cases: empty history with empty input, history with empty input, and typed
                // input, which reruns the text search through DevicesSearchAction.
                if (searchHistory.isEmpty() && v.searchEditDevices.text.toString().length == 0) {
                    ea_2.C(v.searchList)
                    ea_2.T(v.noSearchText)
                    ea_2.T(v.tvDeviceGroupsTitle)
                    ea_2.C(v.clearText)
                } else if (v.searchEditDevices.text.toString().length == 0) {
                    ea_2.T(v.searchList)
                    ea_2.C(v.noSearchText)
                    ea_2.C(v.noDeviceTextDec)
                    ea_2.C(v.noDeviceText)
                    ea_2.T(v.clearText)
                    ea_2.T(v.tvDeviceGroupsTitle)
                    ea_2.C(v.deviceSearchList)
                    ea_2.C(v.cardContainer)
                    ea_2.C(v.noSearchText)
                    ea_2.C(v.searchDevicesCountText)
                    ea_2.C(v.closeIcon)
                } else {
                    // Example: with history ["tv"] and "ca" typed, both view branches are skipped
                    // and the search reruns for "ca".
                    val str = v.searchEditDevices.text.toString()
                    fragment.withBinding(DevicesSearchAction(fragment, str, 1))
                }

                // The adapter gets the new history in all three cases, even while typed results
                // are shown; a null adapter skips the update.
                val adapter: SearchHistoryAdapter? = fragment.deviceSearchAdapter
                if (adapter != null) {
                    adapter.items = searchHistory
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}

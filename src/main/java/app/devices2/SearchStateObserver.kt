/*
 * Reacts to devices search state by a fixed kind. Kind 0 asks the fragment for its binding through
 * a kind 2 instance, which reruns the search for the current text. Kind 1 unwraps a
 * ConsumableEvent into kind 4, and kind 3 sets list visibility from the stored history. Any other
 * kind treats its value as a Boolean progress flag.
 */
package app.devices2

import app.binding.DevicesSearchBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment

class SearchStateObserver(private val fragment: DevicesSearchFragment, private val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                fragment.withBinding(SearchStateObserver(fragment, 2))
            }
            1 -> {
                val event = p1 as ConsumableEvent<Any>
                event.consumeWith(SearchStateObserver(fragment, 4))
            }
            2 -> {
                // The cast fails unless the value passed in is a DevicesSearchBinding.
                val binding = p1 as DevicesSearchBinding
                val text = binding.searchEditDevices.text.toString()
                fragment.withBinding(DevicesSearchAction(fragment, text, 1))
            }
            3 -> {
                val binding = p1 as DevicesSearchBinding
                // A missing history value or null content counts as non-empty, so the else branch
                // runs and the history list is shown.
                val history = fragment.historyViewModel.searchHistory.value as ConsumableEvent<*>?
                val items = history?.content as List<*>?
                // An empty history shows the "no search" hint instead of the history list.
                if (items != null && items.isEmpty()) {
                    ea_2.T(binding.tvDeviceGroupsTitle)
                    ea_2.T(binding.noSearchText)
                    ea_2.C(binding.deviceSearchList)
                    ea_2.C(binding.noDeviceText)
                    ea_2.C(binding.noDeviceTextDec)
                    ea_2.C(binding.searchList)
                    ea_2.C(binding.cardContainer)
                    ea_2.C(binding.searchDevicesCountText)
                    ea_2.C(binding.clearText)
                } else {
                    ea_2.C(binding.deviceSearchList)
                    ea_2.C(binding.noSearchText)
                    ea_2.C(binding.noDeviceText)
                    ea_2.C(binding.noDeviceTextDec)
                    ea_2.T(binding.searchList)
                    ea_2.C(binding.cardContainer)
                    ea_2.C(binding.searchDevicesCountText)
                    ea_2.T(binding.tvDeviceGroupsTitle)
                    ea_2.T(binding.clearText)
                }
            }
            else -> {
                // Kind 4, and any other unmatched kind, expects a Boolean: true shows progress
                // with a null argument, false hides it.
                val it = p1 as Boolean
                if (it) {
                    fragment.showProgress(null)
                } else {
                    fragment.hideProgress()
                }
            }
        }
    }
}

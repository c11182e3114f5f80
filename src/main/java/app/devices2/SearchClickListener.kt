/*
 * Handles the two click actions of the devices search screen; each reports an analytics click
 * first, then changes the fragment's views or its stored history.
 */
package app.devices2

import android.view.View
import analytics.ScreenActionTracker
import app.binding.DevicesSearchBinding
import app.connecteddevices.SearchHistoryViewModel
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

// kind 0 closes the search, any other kind clears the search history.
class SearchClickListener private constructor(private val kind: Int, private val fragment: DevicesSearchFragment, private val  binding: DevicesSearchBinding) :
    View.OnClickListener {
    /**
     * Argument order selects the kind: fragment first gives kind 1, binding first gives kind 0.
     */
    constructor(fragment: DevicesSearchFragment, binding: DevicesSearchBinding) : this(1,fragment,binding)
    constructor(binding: DevicesSearchBinding, fragment: DevicesSearchFragment) : this(0,fragment,binding)
    override
    fun onClick(p1: View?) {
        when (kind) {
            0 -> {
                binding.searchEditDevices.setText("")
                (fragment.analyticsTracker as ScreenActionTracker).reportClick(Value.DeviceCloseSearch)
                ea_2.C(binding.closeIcon)
                // SearchStateObserver kind 3 redraws the list area according to whether the stored
                // history is empty.
                fragment.withBinding(SearchStateObserver(fragment, 3))
            }
            else -> {
                (fragment.analyticsTracker as ScreenActionTracker).reportClick(Value.DeviceSearchClearAllHistory)
                val viewModel: SearchHistoryViewModel = fragment.historyViewModel
                // commit writes synchronously, and the empty string replaces the saved list; the
                // live value is then reset so observers receive an empty history.
                viewModel.preferences.value.edit().putString("DeviceSearchHistoryList", "").commit()
                viewModel.searchHistoryLive.value = ConsumableEvent(emptyList())
                ea_2.C(binding.searchList)
                ea_2.T(binding.noSearchText)
                ea_2.C(binding.clearText)
                ea_2.C(binding.closeIcon)
            }
        }
    }
}

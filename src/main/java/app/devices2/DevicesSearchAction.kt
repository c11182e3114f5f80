/*
 * Drives the device search screen through one function that acts on its DevicesSearchBinding,
 * choosing the job by mode. SET_SEARCH_TEXT is the default when only fragment and text are given.
 * It puts the text into the search field, moves the cursor to the end, then asks the fragment's
 * withBinding to run a SAVE_SEARCH pass with the same text. SAVE_SEARCH writes the query to the
 * front of the history kept by historyViewModel and removes case-insensitive repeats.
 * UPDATE_SEARCH_LIST filters the loaded devices by text and sorts them by display name. It then
 * updates the count label and adapter, or records a no-result event and empties the adapter.
 */
package app.devices2

import app.binding.DevicesSearchBinding
import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/**
 * SET_SEARCH_TEXT is also the fallback: any mode other than 0 or 1 runs that branch.
 */
private const val SAVE_SEARCH = 0
private const val UPDATE_SEARCH_LIST = 1
private const val SET_SEARCH_TEXT = 2

class DevicesSearchAction @JvmOverloads constructor(
    val fragment: DevicesSearchFragment,
    val text: String?,
    val mode: Int = SET_SEARCH_TEXT,
) : (DevicesSearchBinding) -> Unit {

    override fun invoke(binding: DevicesSearchBinding) {
        val fragment = this.fragment
        when (mode) {
            SAVE_SEARCH -> {
                binding.run {
                    val list = fragment.historyViewModel.getSearchHistory()
                    // A given text is saved whatever its length, without the 15-entry cap or
                    // adapter refresh below; for example, saving "TV" over ["tv", "Phone"] gives
                    // ["TV", "Phone"].
                    if (text != null) {
                        list.removeIf { item -> item.equals(text, ignoreCase = true) }
                        list.add(0, text)
                        fragment.historyViewModel.saveSearchHistory(list)
                    } else {
                        val query = searchEditDevices.text.toString()
                        // Typed queries shorter than two characters are ignored: nothing is saved
                        // and the keyboard stays open.
                        if (query.length >= 2) {
                            // The duplicate is removed before the size check, so searching an
                            // existing entry again trims the oldest only if 15 entries still
                            // remain; 15 entries plus a new query drops the last one and stays at
                            // 15.
                            list.removeIf { item -> item.equals(query, ignoreCase = true) }
                            // Keep at most 15 recent searches
                            if (list.size >= 15) list.removeLast()
                            list.add(0, query)
                            fragment.historyViewModel.saveSearchHistory(list)
                            fragment.deviceSearchAdapter?.let { adapter ->
                                adapter.items = list
                                adapter.notifyDataSetChanged()
                            }
                            CommonUtils.hideKeyboard(fragment.requireContext(), searchEditDevices)
                        }
                    }
                }
            }

            UPDATE_SEARCH_LIST -> {
                // The sonPageNavigation flag chooses the device source: the content of a
                // ConsumableEvent in loadState, or the plain list in pendingLiveData.
                val isSONUser = fragment.flagsProvider.sonPageNavigation
                val devices = if (isSONUser) {
                    (fragment.searchViewModel.loadState.value as ConsumableEvent<List<DeviceDetails>>?)?.content
                } else {
                    fragment.searchViewModel.pendingLiveData.value as List<DeviceDetails>?
                }
                // Match on the display name, or on the product name / device class when it differs from it
                val deviceList = devices?.filter { device ->
                    device.getDisplayName()
                        .contains(text.orEmpty(), ignoreCase = true) || (
                            (if (db_2.h(device.productName)) device.productName
                            else if (db_2.h(device.deviceClass)) device.deviceClass
                            else "")
                                .let { name ->
                                    if (!name.equals(device.getDisplayName(), ignoreCase = true)) name else ""
                                }
                                .toString()
                            ).contains(text.orEmpty(), ignoreCase = true)
                }?.sortedWith { o1, o2 ->
                    val deviceName1 = o1.getDisplayName()
                    val deviceName2 = o2.getDisplayName()
                    // Sorting ignores case, so "alpha" comes before "Bravo".
                    deviceName1.compareTo(deviceName2, true)
                }
                // A null device source and a filter with no matches both take the no-result
                // branch.
                if (deviceList?.isNotEmpty() == true) {
                    ea_2.T(binding.deviceSearchList)
                    ea_2.T(binding.searchDevicesCountText)
                    ea_2.T(binding.cardContainer)
                    ea_2.C(binding.tvDeviceGroupsTitle)
                    ea_2.C(binding.clearText)
                    ea_2.C(binding.noSearchText)
                    ea_2.C(binding.searchList)
                    ea_2.C(binding.noDeviceTextDec)
                    ea_2.C(binding.noDeviceText)
                    ea_2.T(binding.cardContainer)
                    // The match count picks the plural form and fills it in; for example, 3
                    // matches uses the plural form with 3.
                    binding.searchDevicesCountText.text = fragment.resources.getQuantityString(
                        R.plurals.devices_count_label,
                        deviceList.size,
                        deviceList.size
                    )
                    fragment.adapter?.let { adapter ->
                        adapter.devices = deviceList
                        // The adapter also receives the query, with a null text passed as empty.
                        adapter.searchQuery = text.orEmpty()
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // Every pass that ends with no matches records this analytics event again.
                    fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.DeviceSearchNoResult)
                    ea_2.T(binding.noDeviceText)
                    ea_2.T(binding.noDeviceTextDec)
                    ea_2.C(binding.searchList)
                    ea_2.C(binding.tvDeviceGroupsTitle)
                    ea_2.C(binding.clearText)
                    ea_2.C(binding.noSearchText)
                    ea_2.C(binding.deviceSearchList)
                    ea_2.C(binding.cardContainer)
                    ea_2.C(binding.searchDevicesCountText)
                    fragment.adapter?.let { adapter ->
                        adapter.devices = emptyList()
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                binding.searchEditDevices.setText(text)
                // The cursor position uses the length of orEmpty, so a null text puts it at 0.
                binding.searchEditDevices.setSelection(text.orEmpty().length)
                // Saving is routed through withBinding with the same non-null-or-null text, so a
                // set text goes into history by the SAVE_SEARCH given-text path and skips the
                // length check.
                fragment.withBinding(DevicesSearchAction(fragment, text, SAVE_SEARCH))
            }
        }
    }
}

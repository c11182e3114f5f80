/*
 * Builds share tabs in two steps. The list-built handler receives SONSettings, records the 6 GHz
 * network on the view model, keeps one primary network when mesh is user-enabled, and passes a
 * tab-built handler to withBinding. That handler receives the binding, fills the adapter, selects
 * the remembered Wi-Fi's tab after a delay and listens for tab changes.
 */
package app.wifi.fragments

import androidx.lifecycle.lifecycleScope
import app.binding.TabPagerBinding
import app.wifi.ShareWifiTab
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.ShareWifiFragment
import com.pelvatix.vz_crsp_sdk_lib.model.SONSettings
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import kotlinx.coroutines.launch

/**
 * Kind 0 turns the SON settings and the Wi-Fi list into tabs; kind 1 shows those tabs on the binding.
 */
class ShareWifiListHandler private constructor(
    private val kind: Int,
    private val fragment: ShareWifiFragment,
    private val list: List<*>?,
) : (Any?) -> Unit {
    constructor(list: List<*>?, fragment: ShareWifiFragment) : this(0, fragment, list)
    constructor(fragment: ShareWifiFragment, list: ArrayList<ShareWifiTab>) : this(1, fragment, list)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                data as SONSettings

                // list must be non-null for this handler. A null list throws NullPointerException.
                var meshWifis: List<Wifi> = list!! as List<Wifi>

                val ghz6 = meshWifis.firstOrNull { it.getFrequencyType() == WifiFields.WifiFrequencyType.FREQ_6_GHZ }
                ghz6?.let {
                    fragment.networkViewModel.selectedWifi = ghz6
                    // pendingUpdate is written only when a 6 GHz network exists, while
                    // pendingRefresh falls back to false when none does.
                    fragment.networkViewModel.pendingUpdate = data.meshUserEnabledConfig == true
                }
                fragment.networkViewModel.pendingRefresh = ghz6?.enabled ?: false

                if (data.meshUserEnabledConfig == true) {
                    // Select only one primary to display
                    val wifiList = mutableListOf<Wifi>()
                    for ((index, wifi) in meshWifis.withIndex()) {
                        // Only the first primary in the list is kept
                        if (wifi.getWifiType() == WifiFields.WifiType.PRIMARY) {
                            // For the types [PRIMARY, GUEST, PRIMARY], i is 0. Index 0 and the
                            // GUEST are kept, and index 2 is dropped.
                            val i = meshWifis.indexOfFirst { it.getWifiType() == WifiFields.WifiType.PRIMARY }
                            if (index == i) {
                                wifiList.add(wifi)
                            }
                        } else {
                            wifiList.add(wifi)
                        }
                    }
                    meshWifis = wifiList
                }

                val tabs = meshWifis.mapTo(ArrayList(meshWifis.size)) {
                    ShareWifiTab(
                        it.getWifiType(),
                        it,
                        if (it.getWifiType() == WifiFields.WifiType.PRIMARY) {
                            // Only primary tabs carry the 6 GHz network, which may be null.
                            ghz6
                        } else {
                            null
                        },
                        data.meshUserEnabledConfig
                    )
                }

                fragment.withBinding(ShareWifiListHandler(fragment, tabs))
            }
            else -> {
                data as TabPagerBinding

                // Get latest data for Adapter
                fragment.adapter?.items = list as List<ShareWifiTab>

                // endTimeMillis from the view model wins over the navigation argument, and -1 or
                // lower counts as unset. If both are unset, no tab is selected.
                val wifiId = fragment.networkViewModel.endTimeMillis.takeIf { it > -1L }
                    ?: fragment.args.wifiId.takeIf { it > -1L }

                fragment.hideProgress()

                wifiId?.let { wifiId ->
                    val tabIndex = fragment.adapter?.items
                        ?.indexOfFirst { (it as ShareWifiTab).wifi.wifiId == wifiId } ?: 0
                    fragment.lifecycleScope.launch {
                        DelayedTabSelect(data, tabIndex).selectAfterDelay()
                    }
                }

                ea_2.i(data.tabLayout)
                // Get informed when state changes
                data.tabLayout.addOnTabSelectedListener(fragment.tabSelectedListener)
            }
        }

    }
}

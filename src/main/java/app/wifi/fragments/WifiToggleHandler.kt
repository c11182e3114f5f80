/*
 * Reacts to wifi switch changes and tooltip requests for NetworksFragment, chosen by param. Branch
 * 0 receives the switch, its Wifi and the new checked state. An unchanged state only resyncs the
 * switch, and turning a network off opens a disable bottom sheet, with a separate path for 6 GHz.
 * Turning a network on either opens the 6 GHz sheet and observes loading, enables the network
 * directly when it has a key, or opens the edit screen. The other branch forwards a view, a title
 * and header text to showToolTip.
 */
package app.wifi.fragments

import android.view.View
import android.widget.CompoundButton
import app.devices2.FunctionObserver
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.navigateSafely
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiFrequencyType
import androidx.navigation.ActionOnlyNavDirections as a_2

// Branch 0 handles a wifi switch toggle, the other branch shows a tooltip.
class WifiToggleHandler(
    val fragment: NetworksFragment,
    val param: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (param) {
            0 -> {
                val button = first as CompoundButton?
                val wifi = second as Wifi
                val checked = third as Boolean
                // When the new state equals the stored one, the switch is only set back to that
                // state and no change is sent.
                if (checked == wifi.enabled) {
                    button?.isChecked = checked
                } else if (!checked) {
                    if (wifi.getFrequencyType() !=
                        WifiFrequencyType.FREQ_6_GHZ
                    ) {
                        // The switch and the network are stored on the fragment before navigating,
                        // so the non-6 GHz disable sheet can act on them; the stored switch may be
                        // null.
                        fragment.useSheet = button
                        fragment.selectedWifi = wifi
                        fragment.navigateSafely(
                            a_2(R.id.actionNetworksFragment_to_disableOtherWifiBottomSheet)
                        )
                    } else {
                        fragment.navigateToDisableSheet(wifi)
                    }
                } else if (wifi.getFrequencyType() ==
                    WifiFrequencyType.FREQ_6_GHZ
                ) {
                    fragment.navigateSafely(
                        a_2(R.id.actionNetworkToWiFiNetWorkBottomSheet)
                    )
                    // The observer is registered after the navigation and is tied to the view
                    // lifecycle, so it stops when the fragment's view is destroyed.
                    fragment.viewModel
                        .loadingData
                        .observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(
                                WifiLoadingCallback(fragment, wifi, 0),
                                11
                            )
                        )
                } else {
                    // Without a non-blank key the network is not enabled directly. Instead the
                    // edit screen opens with the frequency label in parentheses, so a label L
                    // becomes "(L)".
                    if (!wifi.key.isNullOrBlank()) {
                        fragment.setWifiEnabled(wifi, true)
                    } else {
                        val frequencyText = "(${wifi.getFrequencyType().label})"
                        ea_2.M(
                            fragment,
                            ActionWifiManagementToEditWifiDetails(
                                wifi.wifiId,
                                frequencyText,
                                true
                            )
                        )
                    }
                }
            }
            else -> {
                // The casts assume a View, a nullable title and a non-null header; any other types
                // throw ClassCastException.
                val view = first as View
                val title = second as String?
                val headerText = third as String
                fragment.showToolTip(view, title = title, headerText = headerText)
            }
        }
    }
}

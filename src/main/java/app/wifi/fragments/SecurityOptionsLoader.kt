/*
 * Fills the edit-Wi-Fi screen's subheader and security-type spinner from the fragment's current
 * wifi. The title is built from the Wi-Fi type, with a frequency label appended unless mesh user
 * config is enabled. Security options are picked from the router type, which comes from
 * DeviceHolder.device, and from the interface type. They are then narrowed by the static
 * wifiTypeName and written into the fragment's securityOptions list. That list feeds an
 * ArrayAdapter, and the spinner preselects the wifi's current security type before its listeners
 * are set.
 */
package app.wifi.fragments

import android.widget.ArrayAdapter
import com.google.android.material.textfield.i_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceCategoryType
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import app.binding.EditWifiDetailsBinding
import app.dashboard.callbacks.SpinnerSelectionListener

class SecurityOptionsLoader(
    private val fragment: EditWifiDetailsFragment,
    private val binding: EditWifiDetailsBinding
) {
    fun load() {
        val wifi = fragment.wifi
        // Stored on the companion so the filter further down can read it. A null wifi or type
        // becomes the text "null", which matches no branch there and leaves the option list empty.
        EditWifiDetailsFragment.wifiTypeName = wifi?.getWifiType()?.value().toString()

        val titleBuilder = StringBuilder().apply {
            append(
                fragment.getString(
                    R.string.wifi_edit_wifi_title,
                    fragment.wifi?.getWifiType()?.value() ?: ""
                )
            )
        }
        binding.subHeaderTitle.text = titleBuilder.toString()

        val sonSettings = fragment.networkViewModel.sonSettings.value
        // With mesh user config enabled the plain title is kept. Otherwise the title, a space and
        // the frequency text are joined.
        binding.subHeaderTitle.text = when {
            sonSettings?.meshUserEnabledConfig == true -> {
                titleBuilder.toString()
            }

            else -> {
                // freqType stays null when wifi is null.
                val freqType = wifi?.let { wifiInstance ->
                    val currentDevice = DeviceHolder.device

                    // Only a BHR4 device on 5 GHz gets the fixed "5 GHz" label. Any other case
                    // uses the interface type's value; for example, a BHR4 on 2.4 GHz shows its
                    // interface value.
                    val is5GHz = currentDevice?.deviceType == NetworkDeviceType.BHR4 &&
                            wifiInstance.getFrequencyType() == WifiFields.WifiFrequencyType.FREQ_5_GHZ

                    when {
                        is5GHz -> "5 GHz"

                        else -> wifiInstance.getInterfaceType().value()
                    }
                }
                val freqText = fragment.getString(
                    R.string.wifi_edit_wifi_frequency_type,
                    freqType
                )
                "$titleBuilder $freqText"
            }
        }

        val securityList = fragment.securityOptions
        // Cleared first so that repeated loads don't pile entries into the fragment's shared list.
        securityList.clear()

        // A null wifi yields no options at all.
        val allSecurityOptions: MutableList<WifiFields.WifiSecurityType> = when (wifi) {
            null ->
                mutableListOf()

            else -> {
                // The router type is derived from the currently connected device
                val currentDevice = fragment.routerViewModel.let {
                    DeviceHolder.device
                }

                // Maps device type to router type. The specific models are checked before the
                // extender category. No device, or an unmatched type, falls back to BHRX_ROUTER.
                val routerType = currentDevice?.let {
                    when {
                        it.deviceType == NetworkDeviceType.BHR4 -> WifiFields.WifiRouterType.BHR4_ROUTER

                        it.deviceType == NetworkDeviceType.CHRVB ||
                                it.deviceType == NetworkDeviceType.CHRVA -> WifiFields.WifiRouterType.CHR_ROUTER

                        it.deviceType == NetworkDeviceType.GEMINI -> WifiFields.WifiRouterType.GEMINI_GATEWAY

                        it.deviceType == NetworkDeviceType.TITANI -> WifiFields.WifiRouterType.TITANI_GATEWAY

                        it.deviceType == NetworkDeviceType.TITANII -> WifiFields.WifiRouterType.TITANII_GATEWAY

                        it.deviceType == NetworkDeviceType.TITANIII -> WifiFields.WifiRouterType.TITANIII_GATEWAY

                        it.deviceType?.categoryType == NetworkDeviceCategoryType.EXTENDER -> WifiFields.WifiRouterType.FIOS_EXTENDER

                        else -> WifiFields.WifiRouterType.BHRX_ROUTER
                    }
                } ?: WifiFields.WifiRouterType.BHRX_ROUTER

                // When the network is open, NONE is added below so that the current type can still
                // be found by indexOf at selection time.
                val isWifiSecurityOpenOrNot = wifi.getSecurityType() == WifiFields.WifiSecurityType.NONE

                // For BHR4 routers the list depends on the interface. Every other router type gets
                // WPA2, WPA3 and the WPA3/WPA2 mix.
                when (routerType) {
                    WifiFields.WifiRouterType.BHR4_ROUTER ->
                        when (wifi.getInterfaceType()) {
                            WifiFields.WifiInterfaceType.INTERFACE_GUEST1 -> {
                                mutableListOf(
                                    WifiFields.WifiSecurityType.WPA2
                                )
                            }

                            // This interface gets no secured option; it holds only NONE, and only
                            // when the network is currently open.
                            WifiFields.WifiInterfaceType.INTERFACE_GUEST2 -> {
                                mutableListOf()
                            }

                            WifiFields.WifiInterfaceType.INTERFACE_SON ->
                                mutableListOf(WifiFields.WifiSecurityType.WPA2)

                            WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ1 ->
                                mutableListOf(
                                    WifiFields.WifiSecurityType.WPA2,
                                    WifiFields.WifiSecurityType.WPA2_WPA_MIXED_MODE
                                )

                            // Only the 2.4 GHz primary interface is offered the WEP variants.
                            WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_24GHZ ->
                                mutableListOf(
                                    WifiFields.WifiSecurityType.WPA2,
                                    WifiFields.WifiSecurityType.WPA2_WPA_MIXED_MODE,
                                    WifiFields.WifiSecurityType.WEP_HEX_64,
                                    WifiFields.WifiSecurityType.WEP_ASCII_64,
                                    WifiFields.WifiSecurityType.WEP_HEX_128,
                                    WifiFields.WifiSecurityType.WEP_ASCII_128
                                )

                            else ->
                                mutableListOf()
                        }.let {
                            if (isWifiSecurityOpenOrNot) {
                                // The contains check keeps NONE from appearing twice.
                                if (!it.contains(WifiFields.WifiSecurityType.NONE)) it.add(WifiFields.WifiSecurityType.NONE)
                            }
                            it.toMutableList()
                        }

                    else ->
                        mutableListOf(
                            WifiFields.WifiSecurityType.WPA2,
                            WifiFields.WifiSecurityType.WPA3,
                            WifiFields.WifiSecurityType.WPA3_WPA2_MIXED_MODE
                        ).apply {
                            // For example, an open network on a Gemini gateway yields WPA2, WPA3,
                            // WPA3_WPA2_MIXED_MODE and NONE.
                            if (isWifiSecurityOpenOrNot) {
                                add(WifiFields.WifiSecurityType.NONE)
                            }
                        }
                }
            }
        }

        // Narrow the offered options by network type; other types get none
        when (EditWifiDetailsFragment.wifiTypeName) {
            "Guest", "IoT" -> securityList.addAll(
                allSecurityOptions.filterNot {
                    // Matching is done by code(), so for Guest and IoT any entry sharing WPA3's
                    // code or the mixed mode's code is dropped.
                    it.code() == WifiFields.WifiSecurityType.WPA3.code() ||
                            it.code() == WifiFields.WifiSecurityType.WPA3_WPA2_MIXED_MODE.code()
                }
            )

            "Primary" -> {
                val sonSettings = fragment.networkViewModel.sonSettings.value

                when {
                    // The branches are tried in order. Mesh user config together with primaryFlag
                    // removes WPA2; failing that, a 6 GHz network removes WPA2 and the mix;
                    // otherwise only the mix is removed. For example, an open 6 GHz primary
                    // network on a non-BHR4 router keeps WPA3 and NONE.
                    sonSettings?.meshUserEnabledConfig == true &&
                            fragment.primaryFlag -> securityList.addAll(
                        allSecurityOptions.filterNot {
                            it.code() == WifiFields.WifiSecurityType.WPA2.code()
                        }
                    )

                    fragment.wifi?.getFrequencyType() ==
                            WifiFields.WifiFrequencyType.FREQ_6_GHZ -> securityList.addAll(
                        allSecurityOptions.filterNot {
                            it.code() == WifiFields.WifiSecurityType.WPA2.code() ||
                                    it.code() == WifiFields.WifiSecurityType.WPA3_WPA2_MIXED_MODE.code()
                        }
                    )

                    else -> securityList.addAll(
                        allSecurityOptions.filterNot {
                            it.code() ==
                                    WifiFields.WifiSecurityType.WPA3_WPA2_MIXED_MODE.code()
                        }
                    )
                }
            }
        }

        // Spinner positions line up with securityList indices, which the initial selection below
        // relies on.
        val displayText = securityList.map {
            it.displayName()
        }
        val adapter = ArrayAdapter(
            fragment.requireContext(),
            R.layout.spinner_item_layout,
            displayText
        )
        binding.securityTypeSpinner.adapter = adapter

        val selectedValue = fragment.wifi?.getSecurityType()
        // The result is -1 when the wifi or its type is null, or when filtering removed the
        // current type from the list.
        val initialSelection = selectedValue?.let {
            securityList.indexOf(selectedValue)
        } ?: -1

        binding.securityTypeSpinner.setSelection(initialSelection)
        binding.securityTypeSpinner.onItemSelectedListener = SpinnerSelectionListener(
            2,
            binding,
            fragment
        )
        binding.securityTypeSpinner.setOnTouchListener(i_2(3, fragment))
    }
}

package app.wifi.fragments

import app.binding.TabPagerBinding
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.ShareWifiFragment

/**
 * Consumes the pending success event, reloads the Wi-Fi settings and sets up the tabs.
 */
suspend fun bindShareWifi(
    fragment: ShareWifiFragment,
    binding: TabPagerBinding,
) {
    // Any pending success event is consumed before the reload; the value is null when none is
    // pending.
    val success: Boolean? = fragment.networkViewModel.successEventView.value?.consume() as Boolean?

    fragment.networkViewModel.loadWifiSettings(true)
    fragment.setupTabs(binding)
}

package com.pelvatix.homeapp.networkmanagament.wifi.view.fragments

import app.home.RouterOffLineBannerData
import app.home.SuccessBannerData
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.wifi.viewmodel.NetworkBannerType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

/**
 * Shows the banner of a Wi-Fi settings update's result on the SON screen: the success banner, or
 * the failure banner with its troubleshoot action. Other types show nothing.
 */
fun SONFragment.showNetworkBanner(type: NetworkBannerType) {
    val binding = getBinding() ?: return
    when (type) {
        NetworkBannerType.WifiUpdateSuccess -> {
            ea_2.T(binding.bannerSpacer)
            showBanner(binding.banner.root, SuccessBannerData(getString(R.string.wifi_update_settings_success)), true)
        }
        NetworkBannerType.WifiUpdateFailed -> {
            ea_2.T(binding.bannerSpacer)
            showBanner(
                binding.banner.root,
                RouterOffLineBannerData(
                    getString(R.string.something_went_wrong_msg),
                    getString(R.string.something_went_wrong_desc),
                    R.string.troubleshoot_label,
                    Value.NotificationTroubleshootButton
                ),
                true,
                false,
                R.id.troubleshootFiosFwaFragment
            )
        }
        else -> Unit
    }
}

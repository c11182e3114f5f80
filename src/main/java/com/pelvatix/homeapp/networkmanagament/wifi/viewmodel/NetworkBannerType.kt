package com.pelvatix.homeapp.networkmanagament.wifi.viewmodel

/** The banner the Wi-Fi screens show after a change. */
enum class NetworkBannerType {
    None,
    WifiUpdateSuccess,
    WifiUpdateFailed,
    Other
}

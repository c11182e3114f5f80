package app.logs.trigger

/** The Wi-Fi edit view model under the name the update function uses. */
typealias WifiEditViewModel = EditWifiViewModel

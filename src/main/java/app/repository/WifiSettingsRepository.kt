package app.repository

/** Where the Wi-Fi settings screen reads and writes its networks; the screen calls it through its view model. */
interface WifiSettingsRepository

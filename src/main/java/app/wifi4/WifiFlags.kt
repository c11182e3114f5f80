package app.wifi4

import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields

/**
 * The settings of one Wi-Fi network that an update changes; a null field is left as it is
 * (so `enabled` is sent only as true).
 */
data class WifiFlags(
    val enabled: Boolean?,
    val ssid: String?,
    val securityType: WifiFields.WifiSecurityType?,
    val passphrase: String?,
)

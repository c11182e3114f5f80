/*
 * Serializable root pairing the wireless and wireline settings trees; both snake_case keys are
 * required, since neither property has a default.
 */
package com.pelvatix.vz_common_mw_lib.home.models.accountSettings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VzAccountSettings(
    @SerialName("account_setting_wireless") val accountSettingsWireless: AccountSettings,
    @SerialName("account_setting_wireline") val accountSettingsWireline: AccountSettings
)

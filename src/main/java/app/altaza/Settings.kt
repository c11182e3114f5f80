/*
 * Bundles the settings menu and an HA response with a progress flag, which check returns.
 */
package app.altaza

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.SettingsMenu
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse

data class Settings(
    val settingsMenu: SettingsMenu?,
    val haResponse: HAResponse?,
    val progress: Boolean
) : Condition() {
    override fun check(): Boolean = progress
}

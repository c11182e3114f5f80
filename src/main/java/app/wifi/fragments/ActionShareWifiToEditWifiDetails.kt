/*
 * Builds the navigation action from the share Wi-Fi screen to Wi-Fi editing, putting the Wi-Fi id,
 * its type label and the enable-after-save flag into a new Bundle on every read of arguments.
 */
package app.wifi.fragments

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as NavigationAction

data class ActionShareWifiToEditWifiDetails(
    val wifiId: Long,
    val wifiTypeText: String,
    val enableAfterSave: Boolean,
) : NavigationAction {
    override val actionId: Int
        get() = R.id.action_shareWifi_to_editWifiDetails

    override val  arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("wifiId", this.wifiId)
            result.putString("wifiTypeText", this.wifiTypeText)
            result.putBoolean("enableAfterSave", this.enableAfterSave)
            return result
        }
}

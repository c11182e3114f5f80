/*
 * Navigation directions to the edit-wifi destination that pack a wifi id, its type text and an
 * enable-after-save flag into a new Bundle each time arguments is read.
 */
package app.wifi.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class ActionWifiManagementToEditWifiDetails(
 val wifiId: Long,
 val wifiTypeText: String,
 val enableAfterSave: Boolean) : NavDirections {
 override val actionId: Int = R.id.action_wifiManagement_to_editWifiDetails
 override val arguments: Bundle
  get() {
   val result = Bundle()
   // These keys must match the names the destination reads, such as args.enableAfterSave.
   result.putLong("wifiId", this.wifiId)
   result.putString("wifiTypeText", this.wifiTypeText)
   result.putBoolean("enableAfterSave", this.enableAfterSave)
   return result
  }
}

/*
 * Navigation direction that sends one fragment name to the compatible-devices destination, packing
 * it into a new Bundle each time the arguments are read.
 */
package app.altaza.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class ActionDevicesRuleToCompatibleDevices(val fragmentName: String) : NavDirections {
  override val actionId: Int get() = R.id.action_devicesRule_to_compatibleDevices

  override val arguments: Bundle get() {
    val _bundle
        = Bundle()
    _bundle.putString("fragmentName", this.fragmentName)
    return _bundle
  }
}

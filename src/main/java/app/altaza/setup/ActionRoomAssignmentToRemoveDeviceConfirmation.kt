/*
 * Navigation direction to a remove-device confirmation screen; its four display strings travel as
 * Bundle string entries under keys that match the property names.
 */
package app.altaza.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class ActionRoomAssignmentToRemoveDeviceConfirmation(
  val headerText: String,
  val positiveButtonText: String,
  val negativeButtonText: String,
  val descriptionText: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_roomAssignment_to_removeDeviceConfirmation

  /**
   * A new Bundle is built on every read, so changes made to a returned bundle do not carry into
   * later reads.
   */
  override val arguments: Bundle get() {
    val _bundle
        = Bundle()
    _bundle.putString("headerText", this.headerText)
    _bundle.putString("positiveButtonText", this.positiveButtonText)
    _bundle.putString("negativeButtonText", this.negativeButtonText)
    _bundle.putString("descriptionText", this.descriptionText)
    return _bundle
  }
}

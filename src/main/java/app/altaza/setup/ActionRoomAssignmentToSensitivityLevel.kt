/*
 * Navigation direction to the sensitivity-level screen that carries one fixed screen name, which
 * is the only argument it sends and the only state its equality, hash and text form use.
 */
package app.altaza.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

class ActionRoomAssignmentToSensitivityLevel() : NavDirections {
  val screenName: String?
      = "HASetupScreen"

  override val actionId: Int get() = R.id.action_roomAssignment_to_sensitivityLevel

  override val arguments: Bundle get() {
    val _bundle
        = Bundle()
    _bundle.putString("screenName", this.screenName)
    return _bundle
  }

  /**
   * Any two instances compare equal, because every instance holds the same constant screen name.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionRoomAssignmentToSensitivityLevel) {
      return false
    }
    return screenName == other.screenName
  }

  /**
   * A null screen name would hash to 0, but the constant initializer keeps it non-null.
   */
  override fun hashCode(): Int = screenName?.hashCode() ?: 0

  override fun toString(): String = "ActionRoomAssignmentToSensitivityLevel(screenName=$screenName)"
}

/*
 * Describes the navigation action from the router equipment page to the steer roam screen and
 * carries a screen title. Two instances are equal, and hash alike, only when they are the same
 * class with the same screenTitle.
 */
package app.equipment.ui

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections

public class RouterEquipmentToSteerRoamAction(
  public val screenTitle: String,
) : NavDirections {
  public override val actionId: Int get() =
      R.id.action_routerEquipmentPageFragment_to_steerRoam

  public override val arguments: Bundle get() {
    // A new Bundle is built on each read, so changes to one returned bundle do not reach the next.
    val result = Bundle()
    result.putString("screenTitle", this.screenTitle)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as RouterEquipmentToSteerRoamAction

    if (screenTitle != other.screenTitle) return false

    return true
  }

  public override fun hashCode(): Int {
    return screenTitle.hashCode()
  }

  public override fun toString(): String =
      "ActionRouterEquipmentPageFragmentToSteerRoam(screenTitle=${this.screenTitle})"
}

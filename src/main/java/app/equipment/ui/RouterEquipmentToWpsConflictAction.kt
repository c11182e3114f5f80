/*
 * Describes the navigation action from the router equipment page to the WPS conflict bottom sheet.
 * It passes the fixed bottom sheet layout and a conflict type, and equality and hashing cover both
 * values.
 */
package app.equipment.ui

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections

public class RouterEquipmentToWpsConflictAction(
  public val conflictType: String,
) : NavDirections {
  public val layoutId: Int = R.layout.bottom_sheet_wps_conflict_page

  public override val actionId: Int get() =
      R.id.action_routerEquipmentPageFragment_to_WPSConflictBottomSheet

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("layoutId", this.layoutId)
    // The key is ConflictType with a capital C, unlike the lowercase layoutId key, so the
    // receiving side must read that exact key.
    result.putString("ConflictType", this.conflictType)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as RouterEquipmentToWpsConflictAction

    if (layoutId != other.layoutId) return false
    if (conflictType != other.conflictType) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = layoutId
    // Gives 31 * layoutId + conflictType.hashCode() in Int arithmetic, and overflow wraps around.
    result = 31 * result + conflictType.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionRouterEquipmentPageFragmentToWPSConflictBottomSheet(layoutId=${this.layoutId}, ConflictType=${this.conflictType})"
}

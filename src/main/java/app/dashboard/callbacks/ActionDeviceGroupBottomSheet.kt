/*
 * Describes navigation to the device-group bottom sheet. The action id picks the destination, and
 * each read of arguments builds a new Bundle holding the fixed layout resource, the group status
 * and the device count. Equality, hashing and the string form all use these same three values, so
 * two actions built from equal inputs compare equal.
 */
package app.dashboard.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

class ActionDeviceGroupBottomSheet(
  val deviceCount: Int,
  val groupStatus: String
) : NavDirections {
  val layoutId: Int = R.layout.bottom_sheet_device_group_home_page

  override val actionId: Int get() = R.id.actionDeviceGroupBottomSheet

  @Suppress("DEPRECATION")
  override val arguments: Bundle get() = Bundle().apply {
    // Keys are plain strings, so a receiver that reads under a different name gets no value.
    putInt("layoutId", this@ActionDeviceGroupBottomSheet.layoutId)
    putString("groupStatus", this@ActionDeviceGroupBottomSheet.groupStatus)
    putInt("deviceCount", this@ActionDeviceGroupBottomSheet.deviceCount)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionDeviceGroupBottomSheet) return false
    if (layoutId != other.layoutId) return false
    if (groupStatus != other.groupStatus) return false
    return deviceCount == other.deviceCount
  }

  override fun hashCode(): Int {
    var result = layoutId.hashCode()
    result = result * 31 + groupStatus.hashCode()
    result = result * 31 + deviceCount.hashCode()
    return result
  }

  override fun toString(): String =
    "ActionDeviceGroupBottomSheet(layoutId=$layoutId, groupStatus=$groupStatus, deviceCount=$deviceCount)"
}

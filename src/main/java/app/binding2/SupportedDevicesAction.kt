/*
 * Navigation directions to the supported-devices screen. They carry an optional array of selected
 * MAC IDs and a screen name that defaults to "ha_manage_device". Both become bundle arguments.
 */
package app.binding2

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

public data class SupportedDevicesAction(
  public val selectedDevicesMacIds: Array<String>?,
  public val screenName: String? = "ha_manage_device"
) : j0_2 {
  override public val actionId: Int get() = R.id.action_settingsDevices_to_supportedDevices

  override public val arguments: Bundle get() {
    val result = Bundle()
    result.putStringArray("selectedDevicesMacIds", this.selectedDevicesMacIds)
    result.putString("screenName", this.screenName)
    return result
  }

  /**
   * A data class would compare arrays by reference. Here contentEquals compares the elements, so
   * two actions holding equal but separate arrays are equal, and two null arrays also match.
   */
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SupportedDevicesAction) return false
    if (!this.selectedDevicesMacIds.contentEquals(other.selectedDevicesMacIds)) return false
    if (this.screenName != other.screenName) return false
    return true
  }

  /**
   * Keeps hashCode consistent with equals: the array's content hash, or 0 for null, times 31, plus
   * the screen name's hash, or 0 for null.
   */
  override public fun hashCode(): Int {
    var result = this.selectedDevicesMacIds?.contentHashCode() ?: 0
    result = 31 * result + (this.screenName?.hashCode() ?: 0)
    return result
  }

  override public fun toString(): String = "ActionSettingsDevicesToSupportedDevices(selectedDevicesMacIds=${this.selectedDevicesMacIds.contentToString()}, screenName=${this.screenName})"
}

/*
 * Navigation arguments for the supported-devices screen: a nullable screen name and a nullable
 * array of MAC IDs, rebuilt from a Bundle by fromBundle. Equality and hashing compare the array by
 * content rather than by reference. Because of this, two instances built from different arrays
 * with the same strings are equal and hash the same.
 */
package app.altaza.setup

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dashboard.util.CommonUtils
import java.util.Arrays

class SupportedDevicesFragmentArgs(
  val screenName: String?,
  val selectedDevicesMacIds: Array<String>?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SupportedDevicesFragmentArgs) {
      return false
    }
    // contentEquals treats two null arrays as equal, and a null array as different from any
    // non-null one.
    if (!selectedDevicesMacIds.contentEquals(other.selectedDevicesMacIds)) {
      return false
    }
    if (screenName != other.screenName) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // For example, a null array with a null screen name hashes to 0, and a null array with a
    // screen name hashes to that name's hash alone.
    val macIdsHash = (if (selectedDevicesMacIds == null) 0 else Arrays.hashCode(selectedDevicesMacIds)) * 31
    return macIdsHash + (screenName?.hashCode() ?: 0)
  }

  override fun toString(): String =
    "SupportedDevicesFragmentArgs(selectedDevicesMacIds=${Arrays.toString(selectedDevicesMacIds)}, screenName=$screenName)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SupportedDevicesFragmentArgs {
      var _selectedDevicesMacIds: Array<String>?
      var _screenName: String?
      if (CommonUtils.containsBundleKey(bundle, "bundle", SupportedDevicesFragmentArgs::class.java, "selectedDevicesMacIds")) {
        _selectedDevicesMacIds = bundle.getStringArray("selectedDevicesMacIds")
      } else {
        _selectedDevicesMacIds  =null
      }
      // The screen name has no default, so an absent key yields null.
      if (bundle.containsKey("screenName")) {
        _screenName = bundle.getString("screenName")
      } else {
        _screenName  =null
      }
      return SupportedDevicesFragmentArgs(_screenName, _selectedDevicesMacIds)
    }
  }
}

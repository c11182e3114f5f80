/*
 * Holds the compatible device count passed to a screen and rebuilds it from a Bundle. fromBundle
 * reads the int under "compatible_device_count" when CommonUtils.containsBundleKey returns true
 * and otherwise falls back to 10. equals, hashCode and toString use only that one count.
 */
package app.altaza.setup;

import android.os.Bundle;

import kotlin.jvm.JvmStatic;
import androidx.navigation.NavArgs;
import app.dashboard.util.CommonUtils;

public final class RoomSelectionFragmentArgs implements NavArgs {
  public final int compatibleDeviceCount;

  public RoomSelectionFragmentArgs(int compatibleDeviceCount) {
    this.compatibleDeviceCount = compatibleDeviceCount;
  }

  @JvmStatic
  public static RoomSelectionFragmentArgs fromBundle(Bundle bundle) {
    int compatibleDeviceCount;
    // Example: a Bundle from ActionDeviceRuleToRoomAssignment(3).getArguments() holds 3 under this
    // key, so the check passing gives a count of 3; if it fails, the count is 10 whatever the
    // Bundle holds.
    if (CommonUtils.containsBundleKey(bundle, "bundle", RoomSelectionFragmentArgs.class, "compatible_device_count")) {
      compatibleDeviceCount = bundle.getInt("compatible_device_count");
    } else {
      compatibleDeviceCount = 10;
    }
    return new RoomSelectionFragmentArgs(compatibleDeviceCount);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RoomSelectionFragmentArgs)) {
      return false;
    }
    RoomSelectionFragmentArgs that = (RoomSelectionFragmentArgs) other;
    if (this.compatibleDeviceCount != that.compatibleDeviceCount) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(compatibleDeviceCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RoomSelectionFragmentArgs(");
    sb.append("compatibleDeviceCount=").append(compatibleDeviceCount);
    return sb.append(")").toString();
  }
}

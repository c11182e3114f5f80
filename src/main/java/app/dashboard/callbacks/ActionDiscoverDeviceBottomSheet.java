/*
 * Navigation direction for the discover-devices action that carries one argument, the
 * bottom_sheet_discover_devices layout id, fixed by the constructor.
 */
package app.dashboard.callbacks;

import android.os.Bundle;

import com.pelvatix.homeapp.R;

public final class ActionDiscoverDeviceBottomSheet implements androidx.navigation.NavDirections {
  public final int layoutId;

  public ActionDiscoverDeviceBottomSheet() {
    layoutId = R.layout.bottom_sheet_discover_devices;
  }

  @Override
  public int getActionId() {
    return R.id.actionDiscoverDeviceBottomSheet;
  }

  /**
   * Only layoutId is compared, and it never varies between instances, so any two instances are
   * equal; hashCode agrees with that.
   */
  @Override
  public boolean equals(Object state) {
    if (this == state) {
      return true;
    }
    if (!(state instanceof ActionDiscoverDeviceBottomSheet)) {
      return false;
    }
    ActionDiscoverDeviceBottomSheet that = (ActionDiscoverDeviceBottomSheet) state;
    return layoutId == that.layoutId;
  }

  @Override
  public Bundle getArguments() {
    // A new Bundle is built on each call, so a caller that changes the returned Bundle does not
    // affect later calls.
    Bundle result = new Bundle();

    result.putInt("layoutId", layoutId);
    return result;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(layoutId);
  }

  @Override
  public String toString() {
    return "ActionDiscoverDeviceBottomSheet(layoutId=" + layoutId + ")";
  }
}

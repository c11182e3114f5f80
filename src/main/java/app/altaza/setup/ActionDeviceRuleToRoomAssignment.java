/*
 * Describes one navigation action whose only argument is an int device count. getActionId names
 * the action resource and getArguments packs the count into a new Bundle. equals, hashCode and
 * toString depend only on that count, so two instances with the same count compare equal and hash
 * alike.
 */
package app.altaza.setup;

import android.os.Bundle;

import com.pelvatix.homeapp.R;
import androidx.navigation.NavDirections;

public final class ActionDeviceRuleToRoomAssignment implements NavDirections {
  public final int compatibleDeviceCount;

  public ActionDeviceRuleToRoomAssignment(int compatibleDeviceCount) {
    this.compatibleDeviceCount = compatibleDeviceCount;
  }

  @Override
  public int getActionId() {
    return R.id.action_deviceRule_to_roomAssignment;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ActionDeviceRuleToRoomAssignment)) {
      return false;
    }
    ActionDeviceRuleToRoomAssignment that = (ActionDeviceRuleToRoomAssignment) other;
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
    StringBuilder sb = new StringBuilder("ActionDeviceRuleToRoomAssignment(");
    sb.append("compatibleDeviceCount=").append(compatibleDeviceCount);
    return sb.append(")").toString();
  }

  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // This key must match the one RoomSelectionFragmentArgs.fromBundle reads, or the count stored
    // here will not be the one read back there.
    result.putInt("compatible_device_count", this.compatibleDeviceCount);
    return result;
  }
}

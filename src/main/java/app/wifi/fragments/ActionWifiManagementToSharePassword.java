/*
 * Describes one navigation step that carries a wifi id. getActionId gives the action resource, and
 * getArguments packs wifiId into a new Bundle. Equality and hashing depend only on wifiId.
 */
package app.wifi.fragments;

import android.os.Bundle;

import com.pelvatix.homeapp.R;

import androidx.navigation.NavDirections;

public final class ActionWifiManagementToSharePassword implements NavDirections {
  public final long wifiId;

  public ActionWifiManagementToSharePassword(long wifiId) {
    this.wifiId = wifiId;
  }

  @Override
  public final int getActionId() {
    return R.id.action_wifiManagement_to_sharePassword;
  }

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // ShareWifiFragmentArgs.fromBundle looks up this same key; if the key differs there, that
    // method falls back to -1.
    __result.putLong("wifiId", this.wifiId);
    return __result;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionWifiManagementToSharePassword that = (ActionWifiManagementToSharePassword) object;
    if (this.wifiId != that.wifiId) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Long.hashCode folds the high and low 32 bits: for example, 5 hashes to 5 and -1 hashes to 0.
    return Long.hashCode(wifiId);
  }

  @Override
  public final String toString() {
    return "ActionWifiManagementToSharePassword(wifiId=" + wifiId + ")";
  }
}

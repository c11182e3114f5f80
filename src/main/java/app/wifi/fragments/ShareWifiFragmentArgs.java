/*
 * Holds the wifiId navigation argument and rebuilds it from a Bundle, using -1 when the key check
 * fails. Equality and hashing depend only on wifiId.
 */
package app.wifi.fragments;

import android.os.Bundle;

import app.dashboard.util.CommonUtils;
import kotlin.jvm.JvmStatic;
import androidx.navigation.NavArgs;

public final class ShareWifiFragmentArgs implements NavArgs {
  public final long wifiId;

  public ShareWifiFragmentArgs(long wifiId) {
    this.wifiId = wifiId;
  }

  @JvmStatic
  public static final ShareWifiFragmentArgs fromBundle(Bundle bundle) {
    long __wifiId;
    // The stored long is read only when CommonUtils.containsBundleKey returns true for "wifiId";
    // otherwise -1 is used.
    if (CommonUtils.containsBundleKey(bundle, "bundle", ShareWifiFragmentArgs.class, "wifiId")) {
      __wifiId = bundle.getLong("wifiId");
    } else {
      __wifiId = -1L;
    }
    return new ShareWifiFragmentArgs(__wifiId);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShareWifiFragmentArgs that = (ShareWifiFragmentArgs) object;
    if (this.wifiId != that.wifiId) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Long.hashCode XORs the high and low halves: the default -1 hashes to 0, and 7 hashes to 7.
    return Long.hashCode(wifiId);
  }

  @Override
  public final String toString() {
    return "ShareWifiFragmentArgs(wifiId=" + wifiId + ")";
  }
}

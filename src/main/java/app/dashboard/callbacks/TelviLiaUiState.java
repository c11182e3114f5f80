/*
 * Builds the layoutId and startSession pair from a navigation argument Bundle. layoutId is
 * required, and startSession defaults to true when it is absent.
 */
package app.dashboard.callbacks;

import android.os.Bundle;

import app.dashboard.util.CommonUtils;
import kotlin.jvm.JvmStatic;

/**
 * Reads back the arguments written by ActionTelviLiaConfirmation. Equality and hash cover both
 * fields.
 */
public final class TelviLiaUiState implements androidx.navigation.NavArgs {
  public final int layoutId;

  public final boolean startSession;

  /**
   * Accepts any values without checks; only fromBundle enforces that layoutId is present.
   */
  public TelviLiaUiState(int layoutId, boolean startSession) {
    this.layoutId = layoutId;
    this.startSession = startSession;
  }

  @JvmStatic
  public static final TelviLiaUiState fromBundle(Bundle bundle) {
    // When CommonUtils.containsBundleKey reports no layoutId entry, construction stops with
    // IllegalArgumentException instead of reading the default 0.
    if (!CommonUtils.containsBundleKey(bundle, "bundle", TelviLiaUiState.class, "layoutId")) {
      throw new IllegalArgumentException("Required argument \"layoutId\" is missing and does not have an android:defaultValue");
    }

    int layoutId = bundle.getInt("layoutId");
    boolean startSession;
    // Example: a bundle holding only layoutId yields startSession true, while one written by
    // ActionTelviLiaConfirmation(false) always contains the key and yields false.
    if (bundle.containsKey("startSession")) {
      startSession = bundle.getBoolean("startSession");
    } else {
      startSession = true;
    }
    return new TelviLiaUiState(layoutId, startSession);
  }

  @Override
  public boolean equals(Object state) {
    if (this == state) {
      return true;
    }
    if (!(state instanceof TelviLiaUiState)) {
      return false;
    }
    TelviLiaUiState that = (TelviLiaUiState) state;
    if (layoutId != that.layoutId) {
      return false;
    }
    if (startSession != that.startSession) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same formula as ActionTelviLiaConfirmation, yet equals only accepts
    // TelviLiaUiState, so the two types never compare equal to each other.
    int result = Integer.hashCode(layoutId);
    result = 31 * result + Boolean.hashCode(startSession);
    return result;
  }

  @Override
  public String toString() {
    return "TelviLiaConfirmationBottomSheetFragmentArgs(layoutId=" + layoutId + ", startSession=" + startSession + ")";
  }
}

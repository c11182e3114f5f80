/*
 * Navigation direction to a confirmation sheet that carries two arguments: the
 * bottom_sheet_wifi_backup_confirmation layout id, fixed in the constructor, and a startSession
 * flag chosen by the caller. getArguments writes both to a fresh Bundle, and equals, hashCode and
 * toString all use both fields.
 */
package app.dashboard.callbacks;

import android.os.Bundle;

import com.pelvatix.homeapp.R;

public final class ActionTelviLiaConfirmation implements androidx.navigation.NavDirections {
  public final int layoutId;

  public final boolean startSession;

  /**
   * Because layoutId is the same in every instance, equality in practice depends on startSession
   * alone.
   */
  public ActionTelviLiaConfirmation(boolean startSession) {
    layoutId = R.layout.bottom_sheet_wifi_backup_confirmation;
    this.startSession = startSession;
  }

  @Override
  public int getActionId() {
    return R.id.actionTelviLiaConfirmation;
  }

  @Override
  public boolean equals(Object state) {
    if (this == state) {
      return true;
    }
    if (!(state instanceof ActionTelviLiaConfirmation)) {
      return false;
    }
    ActionTelviLiaConfirmation that = (ActionTelviLiaConfirmation) state;
    if (layoutId != that.layoutId) {
      return false;
    }
    if (startSession != that.startSession) {
      return false;
    }
    return true;
  }

  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();

    // These keys, "layoutId" and "startSession", are the ones TelviLiaUiState.fromBundle reads
    // back.
    result.putInt("layoutId", layoutId);

    // Always written, so the reader's fallback of true for a missing key never applies to these
    // arguments.
    result.putBoolean("startSession", startSession);
    return result;
  }

  @Override
  public int hashCode() {
    int result = Integer.hashCode(layoutId);
    // Example: with layoutId hash h and startSession true the result is 31*h + 1231; with false it
    // is 31*h + 1237.
    result = 31 * result + Boolean.hashCode(startSession);
    return result;
  }

  @Override
  public String toString() {
    return "ActionTelviLiaConfirmation(layoutId=" + layoutId + ", startSession=" + startSession + ")";
  }
}

/*
 * Navigation direction to the biometrics registration action; it takes no constructor parameters
 * and passes the fixed bottom_sheet_biometrics_registration layout id as its only argument.
 */
package app.dashboard.callbacks;

import android.os.Bundle;

import com.pelvatix.homeapp.R;

public final class ActionRegisterBiometrics implements androidx.navigation.NavDirections {
  public final int layoutId;

  public ActionRegisterBiometrics() {
    layoutId = R.layout.bottom_sheet_biometrics_registration;
  }

  @Override
  public int getActionId() {
    return R.id.actionRegisterBiometrics;
  }

  /**
   * Compares only layoutId, which the constructor always sets to the same layout, so all instances
   * are equal and share one hash.
   */
  @Override
  public boolean equals(Object currentState) {
    if (this == currentState) {
      return true;
    }
    if (!(currentState instanceof ActionRegisterBiometrics)) {
      return false;
    }
    ActionRegisterBiometrics that = (ActionRegisterBiometrics) currentState;
    return layoutId == that.layoutId;
  }

  @Override
  public Bundle getArguments() {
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
    return "ActionRegisterBiometrics(layoutId=" + layoutId + ")";
  }
}

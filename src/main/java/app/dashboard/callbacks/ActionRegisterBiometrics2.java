/*
 * Navigation direction for the biometrics registration action, carrying a layout resource id as
 * the layoutId argument.
 */
package app.dashboard.callbacks;

import android.os.Bundle;

import com.pelvatix.homeapp.R;

/**
 * Class for Action Register Biometrics Layout Direction
 */
public final class ActionRegisterBiometrics2 implements androidx.navigation.NavDirections {
    public final int layoutId;

    public ActionRegisterBiometrics2() {
        // Always the same layout resource, and the field is final, so every instance is equal and
        // shares one hash code.
        this.layoutId = R.layout.bottom_sheet_biometrics_registration;
    }

    @Override
    public int getActionId() {
        return R.id.actionRegisterBiometrics;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, holding only the layoutId int.
        Bundle __outBundle = new Bundle();
        __outBundle.putInt("layoutId", this.layoutId);
        return __outBundle;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, matching equals, which compares layoutId
        // alone.
        return Integer.hashCode(this.layoutId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionRegisterBiometrics2)) {
            return false;
        } else {
            ActionRegisterBiometrics2 action = (ActionRegisterBiometrics2)other;
            return this.layoutId == action.layoutId;
        }
    }

    @Override
    public String toString() {
        return android.support.v4.media.session.a_2.o(new StringBuilder("ActionRegisterBiometrics(layoutId="), this.layoutId, ")");
    }
}

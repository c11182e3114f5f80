/*
 * Maps each StateHandlerSuccessStatus ordinal to a case number from 1 to 4, so that a switch over
 * the status can branch on an int. Statuses that are not listed keep the array default of 0.
 */
package app.cache;

import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus;

public abstract class StateHandlerSwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$session$models$StateHandlerSuccessStatus;

    static {
        int[] iArr = new int[StateHandlerSuccessStatus.values().length];
        // If a constant is missing from the enum loaded at run time, NoSuchFieldError is caught,
        // that slot stays 0, and class loading still succeeds.
        try {
            iArr[StateHandlerSuccessStatus.USER_NOT_LOGGED_IN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateHandlerSuccessStatus.ACCOUNT_NOT_ALLOWED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[StateHandlerSuccessStatus.RENEWED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[StateHandlerSuccessStatus.READY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$verizon$vz_common_mw_lib$session$models$StateHandlerSuccessStatus = iArr;
    }
}

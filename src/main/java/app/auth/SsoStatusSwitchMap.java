/*
 * Fills both tables once when the class loads, each sized by its enum's values().length and
 * indexed by constant ordinal. BootUpTokenRenewalSuccess, InitiateLogout and TokenRenewalSkipped
 * get 1, 2 and 3, and so do RENEWED, READY and INVALID in that order. Any other constant keeps the
 * array default 0.
 */
package app.auth;

import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus;
import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus;

// Ordinal lookup tables for switches over SSORenewalStatus and StateHandlerSuccessStatus.
public abstract class SsoStatusSwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$session$sso$SSORenewalStatus;
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$session$models$StateHandlerSuccessStatus;

    static {
        int[] renewalMapping = new int[SSORenewalStatus.values().length];
        // Each assignment has its own try block. If a constant is missing from the enum at run
        // time, the NoSuchFieldError leaves only that slot at 0 and class loading still succeeds.
        try {
            renewalMapping[SSORenewalStatus.BootUpTokenRenewalSuccess.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            renewalMapping[SSORenewalStatus.InitiateLogout.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            renewalMapping[SSORenewalStatus.TokenRenewalSkipped.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The field is set only after every slot of the local array has been filled.
        $SwitchMap$com$verizon$vz_common_mw_lib$session$sso$SSORenewalStatus = renewalMapping;
        int[] successMapping = new int[StateHandlerSuccessStatus.values().length];
        try {
            successMapping[StateHandlerSuccessStatus.RENEWED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            successMapping[StateHandlerSuccessStatus.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            successMapping[StateHandlerSuccessStatus.INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_common_mw_lib$session$models$StateHandlerSuccessStatus = successMapping;
    }
}

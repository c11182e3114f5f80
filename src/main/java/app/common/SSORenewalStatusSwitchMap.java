/*
 * Maps each listed SSORenewalStatus constant's ordinal to a case number from 1 to 7, so a switch
 * on the status can look up its case in this table, and constants not listed keep 0. Each
 * assignment sits in its own try block, so if a constant does not exist at run time, the
 * NoSuchFieldError leaves that entry at 0 instead of failing class initialization.
 */
package app.common;

import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus;

public abstract class SSORenewalStatusSwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$session$sso$SSORenewalStatus;

    static {
        // The array is sized to the enum's constant count at run time, so every ordinal has an
        // entry; unassigned entries default to 0.
        int[] ordinals = new int[SSORenewalStatus.values().length];
        try {
            ordinals[SSORenewalStatus.TokenRenewalFailed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SSORenewalStatus.TokenRenewalSuccess.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SSORenewalStatus.BootUpTokenRenewalSuccess.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SSORenewalStatus.BootUpTokenRenewalFailed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SSORenewalStatus.InitiateLogout.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SSORenewalStatus.BootUpTokenRenewalStarted.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SSORenewalStatus.BootUpTokenRenewalCompleted.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The table is published only after all seven assignments have been tried.
        $SwitchMap$com$verizon$vz_common_mw_lib$session$sso$SSORenewalStatus = ordinals;
    }
}

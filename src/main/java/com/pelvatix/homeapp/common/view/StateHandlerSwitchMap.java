/*
 * Holds two ordinal-indexed tables, filled once when the class loads, that turn session
 * state-handler statuses and error results into case numbers starting at 1; unlisted constants
 * keep 0.
 */
package com.pelvatix.homeapp.common.view;

import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus;

public abstract class StateHandlerSwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$session$models$StateHandlerSuccessStatus;
    public static final int[] $SwitchMap$com$verizon$homeapp$common$view$Error$ErrorResult;

    static {
        // INVALID 1, READY 2, RENEWED 3, BOOT_UP_FAILURE 4, ACCOUNT_NOT_ALLOWED 5; a status absent
        // at run time throws NoSuchFieldError, which is caught so its slot stays 0.
        int[] statuses = new int[StateHandlerSuccessStatus.values().length];
        try {
            statuses[StateHandlerSuccessStatus.INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StateHandlerSuccessStatus.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StateHandlerSuccessStatus.RENEWED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StateHandlerSuccessStatus.BOOT_UP_FAILURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StateHandlerSuccessStatus.ACCOUNT_NOT_ALLOWED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_common_mw_lib$session$models$StateHandlerSuccessStatus = statuses;
        // BootUp gives 1 and Other gives 2, so a branch on Other reads
        // errorResults[Other.ordinal()] and gets 2.
        int[] errorResults = new int[Error.ErrorResult.values().length];
        try {
            errorResults[Error.ErrorResult.BootUp.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorResults[Error.ErrorResult.Other.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$common$view$Error$ErrorResult = errorResults;
    }
}

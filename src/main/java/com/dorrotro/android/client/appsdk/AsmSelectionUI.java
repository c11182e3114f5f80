package com.dorrotro.android.client.appsdk;

import android.content.Context;

import com.dorrotro.android.client.asm.api.uaf.json.AuthenticatorInfo;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.List;

/**
 * This class provides access to an authenticator selection UI.
 */
public abstract class AsmSelectionUI {

    /**
     * Defines the UI operation type.
     *
     */
    public enum OperationType {
        /**
         * Register operation
         */
        Reg,
        /**
         * Authentication operation
         */
        Auth,
    }

    /**
     * Opens the UI. Not supported unless a subclass overrides it.
     * @param context context to open the UI.
     * @param authenticators list of authenticators in form of list filtered by vendor.
     * @param operationType the type of the operation.
     * @param isRemote is remote flow.
     * @return the index of the selected authenticator.
     */
    @Deprecated
    public int openUI(Context context, List<List<AuthenticatorInfo>> authenticators, OperationType operationType, boolean isRemote) {
        // Base behaviour is to throw. The ActivityProxy overload calls this one with the proxy's
        // worker activity, so a subclass that overrides neither overload fails on every openUI
        // call. Overriding only this deprecated one still serves callers of the proxy overload.
        throw new UnsupportedOperationException();
    }

    /**
     * Opens the UI.
     * @param activityProxy ActivityProxy of the current Activity, to open the UI.
     * @param authenticators list of authenticators in form of list filtered by vendor.
     * @param operationType the type of the operation.
     * @param isRemote is remote flow.
     * @return the index of the selected authenticator.
     */
    public int openUI(ActivityProxy activityProxy, List<List<AuthenticatorInfo>> authenticators, OperationType operationType, boolean isRemote) {
        //open the UI from the worker activity of the proxy.
        return openUI(activityProxy.getWorkerActivity(), authenticators, operationType, isRemote);
    }
}

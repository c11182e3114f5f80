/*
 * Wraps the continue-without-scan dialog content in one composable lambda, built once at class
 * load and then shared.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeSingletonSingleB {
    public static final ActionLambda singleton;
    static {
        ContinueWithoutScanDialog continueWithoutScanDialog = ContinueWithoutScanDialog.INSTANCE;
        Object singletonImpl = new ComposableLambda(continueWithoutScanDialog, false, 1838683901);
        singleton = (ActionLambda)singletonImpl;
    }
}

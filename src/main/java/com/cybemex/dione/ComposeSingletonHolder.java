/*
 * Holds the close icon content in one composable lambda wrapper, created once at class load and
 * shared by every caller.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeSingletonHolder {

    public static final ActionLambda singleton;

    static {
        CloseIconLambda2 closeIconLambda = CloseIconLambda2.INSTANCE;
        Object singletonImpl = new ComposableLambda(closeIconLambda, false, -1338557628);
        singleton = (ActionLambda) singletonImpl;
    }
}

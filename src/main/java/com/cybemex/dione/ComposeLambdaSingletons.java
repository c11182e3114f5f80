/*
 * Wraps the skip text button content in one composable lambda at class load, so every caller
 * shares that single wrapper.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeLambdaSingletons {
    public static final ActionLambda lambdaSingleton;

    static {
        SkipTextButtonLambda skipTextButtonLambda = SkipTextButtonLambda.INSTANCE;
        Object singletonImpl = new ComposableLambda(skipTextButtonLambda, false, 711300409);
        lambdaSingleton = (ActionLambda) singletonImpl;
    }
}

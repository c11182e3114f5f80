/*
 * Builds two shared composable lambda wrappers at class load, one around the settings content and
 * one around the wait-for-gateway content.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeSingletonPairC {
    public static final ActionLambda singletonOne;
    public static final ActionLambda singletonTwo;
    static {
        // The settings content is read from a lowercase instance field, not from INSTANCE.
        Settings3 settings2 = Settings3.instance;
        Object singletonOneImpl = new ComposableLambda(settings2, false, 257116197);
        singletonOne = (ActionLambda)singletonOneImpl;
        WaitForGatewayLambda waitForGatewayLambda = WaitForGatewayLambda.INSTANCE;
        Object singletonTwoImpl = new ComposableLambda(waitForGatewayLambda, false, 442681529);
        singletonTwo = (ActionLambda)singletonTwoImpl;
    }
}

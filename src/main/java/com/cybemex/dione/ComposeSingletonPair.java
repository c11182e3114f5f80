/*
 * Builds two composable lambda wrappers at class load, one for the unplug message and one for the
 * restart gateway text.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeSingletonPair {
    public static final ActionLambda singletonOne;
    public static final ActionLambda singletonTwo;
    static {
        // This wrapper's content comes from a static getter call, not from an INSTANCE field.
        Object singletonOneImpl = new ComposableLambda(UnplugMessageLambdaKt.getUnplugMessage(), false, -1213100046);
        singletonOne = (ActionLambda)singletonOneImpl;
        RestartGatewayText restartGatewayText = RestartGatewayText.INSTANCE;
        Object singletonTwoImpl = new ComposableLambda(restartGatewayText, false, -659204386);
        singletonTwo = (ActionLambda)singletonTwoImpl;
    }
}

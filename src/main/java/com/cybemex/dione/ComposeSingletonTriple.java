/*
 * Builds three shared composable lambda wrappers at class load, for the signal bars title, the
 * what-the-lights-mean link and an empty content slot.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeSingletonTriple {
    public static final ActionLambda singletonOne;
    public static final ActionLambda singletonTwo;
    public static final ActionLambda singletonThree;
    static {
        SignalBarsTitleContent signalBarsTitleContent = SignalBarsTitleContent.INSTANCE;
        Object singletonOneImpl = new ComposableLambda(signalBarsTitleContent, false, 213637338);
        singletonOne = (ActionLambda)singletonOneImpl;
        WhatLightsMeanLinkLambda whatLightsMeanLinkLambda = WhatLightsMeanLinkLambda.INSTANCE;
        Object singletonTwoImpl = new ComposableLambda(whatLightsMeanLinkLambda, false, 2083538169);
        singletonTwo = (ActionLambda)singletonTwoImpl;
        // The third wrapper is created in the same way as the others, so callers can pass it
        // wherever a content wrapper is expected.
        EmptyComposableLambda emptyComposableLambda = EmptyComposableLambda.INSTANCE;
        Object singletonThreeImpl = new ComposableLambda(emptyComposableLambda, false, -279413155);
        singletonThree = (ActionLambda)singletonThreeImpl;
    }
}

/*
 * Builds five composable lambda wrappers for screen content once, at class load, and exposes them
 * as shared constants. The static block assigns lambdaOne first and lambdaFive last, which is not
 * the order in which the fields are declared.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeSingletonBundle {
    public static final ActionLambda lambdaThree;
    public static final ActionLambda lambdaFive;
    public static final ActionLambda lambdaTwo;
    public static final ActionLambda lambdaFour;
    public static final ActionLambda lambdaOne;
    static {
        ThemedItemContent themedItemContent = ThemedItemContent.INSTANCE;
        Object lambdaOneImpl = new ComposableLambda(themedItemContent, false, -801152368);
        lambdaOne = (ActionLambda)lambdaOneImpl;
        // Unlike the other four, the gateway hint content comes from calling getInstance on the
        // INSTANCE object, not from INSTANCE itself.
        Object gatewayHintText = GatewayHintText.INSTANCE.getInstance();
        Object lambdaTwoImpl = new ComposableLambda(gatewayHintText, false, -1682434212);
        lambdaTwo = (ActionLambda)lambdaTwoImpl;
        SpeedTestTitleContent speedTestTitleContent = SpeedTestTitleContent.INSTANCE;
        Object lambdaThreeImpl = new ComposableLambda(speedTestTitleContent, false, -502757048);
        lambdaThree = (ActionLambda)lambdaThreeImpl;
        LazyItemSpacer4 lazyItemSpacer = LazyItemSpacer4.INSTANCE;
        Object lambdaFourImpl = new ComposableLambda(lazyItemSpacer, false, 559157848);
        lambdaFour = (ActionLambda)lambdaFourImpl;
        // The lazy item content is held as a plain Object before it is wrapped, just as the
        // gateway hint is.
        Object lazyItemLambda = LazyItemLambda.INSTANCE;
        Object lambdaFiveImpl = new ComposableLambda(lazyItemLambda, false, -270491145);
        lambdaFive = (ActionLambda)lambdaFiveImpl;
    }
}

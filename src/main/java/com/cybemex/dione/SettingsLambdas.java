/*
 * Builds eight composable lambda wrappers for settings screen content when the class loads, and
 * exposes each one as a shared constant. The static block assigns lambdaOne first and lambdaEight
 * last, which is not the order in which the fields are declared.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class SettingsLambdas {
    public static final ActionLambda lambdaSix;
    public static final ActionLambda lambdaThree;
    public static final ActionLambda lambdaTwo;
    public static final ActionLambda lambdaEight;
    public static final ActionLambda lambdaFour;
    public static final ActionLambda lambdaSeven;
    public static final ActionLambda lambdaOne;
    public static final ActionLambda lambdaFive;

    static {
        DescriptionTextLambda descriptionTextLambda = DescriptionTextLambda.INSTANCE;
        Object lambdaOneImpl = new ComposableLambda(descriptionTextLambda, false, 1684861091);
        lambdaOne = (ActionLambda) lambdaOneImpl;
        HomeInternetTitleText homeInternetTitleText = HomeInternetTitleText.INSTANCE;
        Object lambdaTwoImpl = new ComposableLambda(homeInternetTitleText, false, 1749643831);
        lambdaTwo = (ActionLambda) lambdaTwoImpl;
        GridTitleItem gridTitleItem = GridTitleItem.INSTANCE;
        Object lambdaThreeImpl = new ComposableLambda(gridTitleItem, false, 1209184102);
        lambdaThree = (ActionLambda) lambdaThreeImpl;
        GridSpacerItemLambda gridSpacerItemLambda = GridSpacerItemLambda.INSTANCE;
        Object lambdaFourImpl = new ComposableLambda(gridSpacerItemLambda, false, -1201360931);
        lambdaFour = (ActionLambda) lambdaFourImpl;
        // Like the light surface content below, the shimmer placeholder is read from a lowercase
        // instance field rather than INSTANCE.
        ShimmerPlaceholder2 shimmerPlaceholder = ShimmerPlaceholder2.instance;
        Object lambdaFiveImpl = new ComposableLambda(shimmerPlaceholder, false, -13235227);
        lambdaFive = (ActionLambda) lambdaFiveImpl;
        GridItemContentLambda gridItemContentLambda = GridItemContentLambda.INSTANCE;
        Object lambdaSixImpl = new ComposableLambda(gridItemContentLambda, false, 1696601036);
        lambdaSix = (ActionLambda) lambdaSixImpl;
        // The second grid spacer is a separate class from the first, and it gets its own wrapper
        // with its own integer constant.
        GridSpacerItemLambda2 gridSpacerItemLambda2 = GridSpacerItemLambda2.INSTANCE;
        Object lambdaSevenImpl = new ComposableLambda(gridSpacerItemLambda2, false, -1913791908);
        lambdaSeven = (ActionLambda) lambdaSevenImpl;
        DefaultContentSlot defaultContentSlot = DefaultContentSlot.INSTANCE;
        Object lambdaEightImpl = new ComposableLambda(defaultContentSlot, false, -292604636);
        lambdaEight = (ActionLambda) lambdaEightImpl;
        // Reading this static field forces LightSurfaceContent to initialize as part of this
        // block, if it hasn't already. No wrapper is built from the value.
        LightSurfaceContent lightSurfaceContent = LightSurfaceContent.instance;
    }
}

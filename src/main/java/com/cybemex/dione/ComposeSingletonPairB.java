/*
 * Builds two shared composable lambda wrappers when the class loads, one around the subtitle text
 * content and one around the animated title content.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeSingletonPairB {
    public static final ActionLambda singletonOne;
    public static final ActionLambda singletonTwo;
    static {
        SubtitleText subtitleText = SubtitleText.INSTANCE;
        Object singletonOneImpl = new ComposableLambda(subtitleText, false, -51876693);
        singletonOne = (ActionLambda)singletonOneImpl;
        TitleAnimatedContent titleAnimatedContent = TitleAnimatedContent.INSTANCE;
        Object singletonTwoImpl = new ComposableLambda(titleAnimatedContent, false, 688916292);
        singletonTwo = (ActionLambda)singletonTwoImpl;
    }
}

/*
 * Holds two ComposableLambda constants built at class load, one from SubtitleText3.INSTANCE and
 * one from AnimatedTitleTextLambda.INSTANCE, each with its own fixed integer.
 */
package com.cybemex.dione;

import androidx.compose.runtime.internal.ComposableLambda;
import s1.q_2;

public abstract class ComposableLambdaPairCache {
    public static final ComposableLambda composableLambdaFirst = new q_2(SubtitleText3.INSTANCE, false, 668029477);
    public static final ComposableLambda composableLambdaSecond = new q_2(AnimatedTitleTextLambda.INSTANCE, false, 2139563102);
}

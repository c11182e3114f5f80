package com.cybemex.dione;

import s1.a_2;
import s1.q_2;

/**
 * Both entries are created once when the class loads and are reused everywhere.
 */
public abstract class ComposableLambdaPairCache {
    public static final a_2 composableLambdaFirst = new q_2(SubtitleText3.INSTANCE, false, 668029477);
    public static final a_2 composableLambdaSecond = new q_2(AnimatedTitleTextLambda.INSTANCE, false, 2139563102);
}

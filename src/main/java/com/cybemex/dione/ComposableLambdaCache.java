package com.cybemex.dione;

import s1.a_2;
import s1.q_2;

public abstract class ComposableLambdaCache {
    /**
     * Built once when the class loads, and every use shares this single instance.
     */
    public static final a_2 composableLambda = new q_2(BlinkingLightInstructionsLambda.INSTANCE, false, 1108845379);
}

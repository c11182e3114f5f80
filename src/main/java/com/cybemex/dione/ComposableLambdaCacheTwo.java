package com.cybemex.dione;

import s1.a_2;
import s1.q_2;

public abstract class ComposableLambdaCacheTwo {
    /**
     * Created once when the class loads, then shared by all callers.
     */
    public static final a_2 composableLambda = new q_2(SkipButtonContent2.instance, false, -396028321);
}

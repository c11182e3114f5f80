package com.cybemex.dione;

import s1.a_2;
import s1.q_2;

public abstract class ComposableLambdaCacheThree {
    /**
     * A single shared instance, built during class initialization and never replaced.
     */
    public static final a_2 composableLambda = new q_2(SystemLightText.INSTANCE, false, -1129563750);
}

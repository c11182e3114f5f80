package com.cybemex.dione;

import s1.a_2;
import s1.q_2;

public abstract class ComposableSlotCache {
    public static final a_2 composableLambdaFirst = new q_2(LocationPermissionText.instance, false, 454826792);
    public static final a_2 composableLambdaSecond = new q_2(PreselectedHintTextLambda.INSTANCE, false, 811656035);

    /**
     * Only the second entry has a getter. The first is read through its field.
     */
    public static a_2 getComposableLambdaSecond() {
        return composableLambdaSecond;
    }
}

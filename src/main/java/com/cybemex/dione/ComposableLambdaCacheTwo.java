/*
 * Holds one ComposableLambda built once at class load; it passes
 * SkipButtonContent2.INSTANCE.getInstance() rather than the INSTANCE itself.
 */
package com.cybemex.dione;

import androidx.compose.runtime.internal.ComposableLambda;
import s1.q_2;

public abstract class ComposableLambdaCacheTwo {
    public static final ComposableLambda composableLambda = new q_2(SkipButtonContent2.INSTANCE.getInstance(), false, -396028321);
}

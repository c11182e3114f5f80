/*
 * Holds one ComposableLambda built once at class load from
 * BlinkingLightInstructionsLambda.INSTANCE, false and a fixed integer.
 */
package com.cybemex.dione;

import androidx.compose.runtime.internal.ComposableLambda;
import s1.q_2;

public abstract class ComposableLambdaCache {
    public static final ComposableLambda composableLambda = new q_2(BlinkingLightInstructionsLambda.INSTANCE, false, 1108845379);
}

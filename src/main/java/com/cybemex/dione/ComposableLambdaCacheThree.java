/*
 * Holds one ComposableLambda built once at class load from SystemLightText.INSTANCE, false and a
 * fixed integer.
 */
package com.cybemex.dione;

import androidx.compose.runtime.internal.ComposableLambda;
import s1.q_2;

public abstract class ComposableLambdaCacheThree {
    public static final ComposableLambda composableLambda = new q_2(SystemLightText.INSTANCE, false, -1129563750);
}

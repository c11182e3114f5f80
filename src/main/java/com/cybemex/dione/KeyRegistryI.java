/*
 * Holds two ComposableLambda constants, each built from a singleton, false and its own int literal
 * at class initialization.
 */
package com.cybemex.dione;

public abstract class KeyRegistryI {

  public static final androidx.compose.runtime.internal.ComposableLambda animatedTitleText = new s1.q_2(AnimatedTitleText.INSTANCE, false, 677630707);

  public static final androidx.compose.runtime.internal.ComposableLambda pairCodeTextContent = new s1.q_2(PairCodeTextContent.INSTANCE, false, 658957809);
}

/*
 * Keeps two ComposableLambda constants, built together on first use of the class from singletons,
 * false and separate int literals.
 */
package com.cybemex.dione;

public abstract class KeyRegistryK {

  public static final androidx.compose.runtime.internal.ComposableLambda subtitleTextContent = new s1.q_2(SubtitleTextContent.INSTANCE, false, 15506186);

  public static final androidx.compose.runtime.internal.ComposableLambda animatedTitleText2 = new s1.q_2(AnimatedTitleText2.INSTANCE, false, 1141617841);
}

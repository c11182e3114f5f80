/*
 * Holds three ComposableLambda constants built in declaration order at class initialization; each
 * comes from a singleton INSTANCE, false and its own int literal.
 */
package com.cybemex.dione;

public abstract class KeyRegistryL {

  public static final androidx.compose.runtime.internal.ComposableLambda compassImageContent = new s1.q_2(CompassImageContent.INSTANCE, false, 2074175299);

  public static final androidx.compose.runtime.internal.ComposableLambda signalHintText2 = new s1.q_2(SignalHintText2.INSTANCE, false, 1865496067);

  public static final androidx.compose.runtime.internal.ComposableLambda fiveGHintComposable = new s1.q_2(FiveGHintComposable.INSTANCE, false, 58028951);
}

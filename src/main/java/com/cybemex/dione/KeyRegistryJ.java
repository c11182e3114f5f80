/*
 * Two ComposableLambda constants, created once at class initialization from singleton instances,
 * the flag false and distinct int literals.
 */
package com.cybemex.dione;

public abstract class KeyRegistryJ {

  public static final androidx.compose.runtime.internal.ComposableLambda helpTextComposable = new s1.q_2(HelpTextComposable.INSTANCE, false, -760010151);

  public static final androidx.compose.runtime.internal.ComposableLambda pluggedInPromptText = new s1.q_2(PluggedInPromptText.INSTANCE, false, -618523411);
}

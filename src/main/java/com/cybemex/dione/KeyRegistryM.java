/*
 * Holds four ComposableLambda constants built at class initialization, each from a singleton,
 * false and a distinct int literal, plus a static getter for the first one.
 */
package com.cybemex.dione;

public abstract class KeyRegistryM {

  public static final androidx.compose.runtime.internal.ComposableLambda contentImageComposable2 = new s1.q_2(ContentImageComposable2.INSTANCE, false, 265704313);

  public static final androidx.compose.runtime.internal.ComposableLambda lightColorNoteText = new s1.q_2(LightColorNoteText.INSTANCE, false, -87261812);

  public static final androidx.compose.runtime.internal.ComposableLambda lightsTitle = new s1.q_2(LightsTitle.INSTANCE, false, -96365536);

  public static final androidx.compose.runtime.internal.ComposableLambda backgroundBoxComposable = new s1.q_2(BackgroundBoxComposable.INSTANCE, false, 1710121690);

  /**
   * Returns the same object as the public field, so both access paths share it.
   */
  public static androidx.compose.runtime.internal.ComposableLambda getContentImageComposable2() {
    return contentImageComposable2;
  }
}

/*
 * Holds three ComposableLambda constants built at class initialization, each from a singleton,
 * false and its own int literal.
 */
package com.cybemex.dione;

public abstract class KeyRegistryC {

  static {
    // Reads the singleton so its class is initialized together with this holder.
    StandaloneComposableLambda standaloneLambda = StandaloneComposableLambda.INSTANCE;
  }

  /**
   * Built after the static block above, because static initializers run in textual order.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda subtitleText2 = new s1.q_2(SubtitleText2.INSTANCE, false, -1097612686);

  public static final androidx.compose.runtime.internal.ComposableLambda titleTextLambda2 = new s1.q_2(TitleTextLambda2.INSTANCE, false, -44688918);

  public static final androidx.compose.runtime.internal.ComposableLambda spinnerVisibility = new s1.q_2(SpinnerVisibility.INSTANCE, false, -1805624057);
}

/*
 * Three ComposableLambda constants, built at class initialization with false and distinct int
 * literals.
 */
package com.cybemex.dione;

public abstract class KeyRegistryN {

  public static final androidx.compose.runtime.internal.ComposableLambda statusLightLambda = new s1.q_2(StatusLightLambda.instance, false, 1073108260);

  /**
   * Gets its source object from a static method, called once during class initialization.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda locationRetryText = new s1.q_2(LocationRetryText.instance(), false, -1420001692);

  public static final androidx.compose.runtime.internal.ComposableLambda noSignalTitleContent = new s1.q_2(NoSignalTitleContent.INSTANCE, false, -1831079600);
}

/*
 * Holds three ComposableLambda constants built at class initialization with false and distinct int
 * literals.
 */
package com.cybemex.dione;

public abstract class KeyRegistryG {

  public static final androidx.compose.runtime.internal.ComposableLambda deviceStatusImage = new s1.q_2(DeviceStatusImage.INSTANCE, false, -1965284407);

  /**
   * Its source object comes from a getter call, made once while this class initializes.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda lightColorQuestionTitle = new s1.q_2(LightColorQuestionTitleKt.getLightColorQuestionTitle(), false, 1435973232);

  public static final androidx.compose.runtime.internal.ComposableLambda redBoxDivider = new s1.q_2(RedBoxDivider.INSTANCE, false, 966880457);
}

/*
 * Holds two ComposableLambda constants, each built from a singleton, false and a distinct int
 * literal at class initialization.
 */
package com.cybemex.dione;

public abstract class KeyRegistryF {

  public static final androidx.compose.runtime.internal.ComposableLambda internetSpeedPreviewContent = new s1.q_2(InternetSpeedPreviewContent.INSTANCE, false, 936834245);

  public static final androidx.compose.runtime.internal.ComposableLambda connectionSuccessLambda = new s1.q_2(ConnectionSuccessLambda.INSTANCE, false, -668061007);
}

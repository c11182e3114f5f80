/*
 * Holds two ComposableLambda constants, each built from a singleton INSTANCE, false and a distinct
 * int literal at class initialization.
 */
package com.cybemex.dione;

public abstract class KeyRegistryO {

  public static final androidx.compose.runtime.internal.ComposableLambda pairingSuccessImage = new s1.q_2(PairingSuccessImage.INSTANCE, false, -1317821798);

  public static final androidx.compose.runtime.internal.ComposableLambda titleImageContinueButton = new s1.q_2(TitleImageContinueButton.INSTANCE, false, 1419590722);
}

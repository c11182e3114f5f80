/*
 * Holds three ComposableLambda constants, each built from a singleton INSTANCE, false and a
 * distinct int literal, created together when the class initializes.
 */
package com.cybemex.dione;

public abstract class KeyRegistryE {

  public static final androidx.compose.runtime.internal.ComposableLambda tiltMotionHintText = new s1.q_2(TiltMotionHintText.INSTANCE, false, -780740968);

  public static final androidx.compose.runtime.internal.ComposableLambda calibrateCompassTitle = new s1.q_2(CalibrateCompassTitle.INSTANCE, false, 76996996);

  public static final androidx.compose.runtime.internal.ComposableLambda closeIconLambda2 = new s1.q_2(CloseIconLambda2.INSTANCE, false, 1714114980);
}

/*
 * Holds three ComposableLambda constants, each built once at class initialization from a
 * singleton, false and its own int literal; reading any field initializes all three.
 */
package com.cybemex.dione;

public abstract class KeyRegistryB {

  public static final androidx.compose.runtime.internal.ComposableLambda deviceImageLambda = new s1.q_2(DeviceImageLambda.INSTANCE, false, 1976069795);

  public static final androidx.compose.runtime.internal.ComposableLambda gatewayConnectFailureText = new s1.q_2(GatewayConnectFailureText.INSTANCE, false, 1438296035);

  public static final androidx.compose.runtime.internal.ComposableLambda continueWithoutConnectingTitle = new s1.q_2(ContinueWithoutConnectingTitle.INSTANCE, false, -1399113265);
}

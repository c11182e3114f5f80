/*
 * Holds one ComposableLambda constant built from PlaceGatewayHintText.INSTANCE at class load.
 */
package com.cybemex.dione;

public abstract class KeyRegistryD {

  public static final androidx.compose.runtime.internal.ComposableLambda placeGatewayHintText = new s1.q_2(PlaceGatewayHintText.INSTANCE, false, -111656046);
}

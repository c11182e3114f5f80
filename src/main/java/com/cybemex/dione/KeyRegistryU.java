/*
 * Holds one ComposableLambda constant built from ConnectingEquipmentImage.INSTANCE at class
 * initialization.
 */
package com.cybemex.dione;

public abstract class KeyRegistryU {

  public static final androidx.compose.runtime.internal.ComposableLambda connectingEquipmentImage = new s1.q_2(ConnectingEquipmentImage.INSTANCE, false, -2034072595);
}

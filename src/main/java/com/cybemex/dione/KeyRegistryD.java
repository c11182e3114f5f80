package com.cybemex.dione;

/**
 * Built once when this class initializes. Every read returns that same wrapper.
 */
public abstract class KeyRegistryD {

  public static final s1.a_2 placeGatewayHintText = new s1.q_2(PlaceGatewayHintText.INSTANCE, false, -111656046);
}

/*
 * Holds three ComposableLambda constants, built at class initialization with false and distinct
 * int literals; the middle one takes an object returned by a getter.
 */
package com.cybemex.dione;

public abstract class KeyRegistryT {

  public static final androidx.compose.runtime.internal.ComposableLambda weakSignalImageLambda = new s1.q_2(WeakSignalImageLambda.INSTANCE, false, 1466031164);

  public static final androidx.compose.runtime.internal.ComposableLambda fiveGCompassHintText = new s1.q_2(FiveGCompassHintTextKt.getFiveGCompassHintText(), false, 1257351932);

  public static final androidx.compose.runtime.internal.ComposableLambda weakSignalTitle = new s1.q_2(WeakSignalTitle.INSTANCE, false, -550115184);
}

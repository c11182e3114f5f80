/*
 * Holds three ComposableLambda constants built at class initialization with false and distinct int
 * literals; the middle one takes the result of a getter call.
 */
package com.cybemex.dione;

public abstract class KeyRegistryS {

  public static final androidx.compose.runtime.internal.ComposableLambda contentImageLambda = new s1.q_2(ContentImageLambda.INSTANCE, false, 1344061768);

  public static final androidx.compose.runtime.internal.ComposableLambda signalHintBodyText = new s1.q_2(SignalHintBodyTextKt.getSignalHintBodyText(), false, 1119981576);

  public static final androidx.compose.runtime.internal.ComposableLambda compassHintText = new s1.q_2(CompassHintText.INSTANCE, false, -276136548);
}

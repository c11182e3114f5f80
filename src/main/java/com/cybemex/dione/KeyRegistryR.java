/*
 * Two ComposableLambda constants built at class initialization; the first is built from an object
 * returned by a getter, the second from a singleton.
 */
package com.cybemex.dione;

public abstract class KeyRegistryR {

  public static final androidx.compose.runtime.internal.ComposableLambda generalAreaHintText = new s1.q_2(GeneralAreaHintTextKt.getGeneralAreaHintText(), false, 1708828119);

  public static final androidx.compose.runtime.internal.ComposableLambda animatedTitleText3 = new s1.q_2(AnimatedTitleText3.INSTANCE, false, -1155657302);
}

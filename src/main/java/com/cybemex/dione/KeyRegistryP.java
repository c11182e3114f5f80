/*
 * One ComposableLambda constant whose source object comes from a getter at initialization.
 */
package com.cybemex.dione;

public abstract class KeyRegistryP {

  public static final androidx.compose.runtime.internal.ComposableLambda spacerItem2 = new s1.q_2(SpacerItem2Kt.getSpacerItem2(), false, 273252487);
}

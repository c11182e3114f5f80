/*
 * One ComposableLambda constant built from ShimmerPlaceholder.INSTANCE, created at class
 * initialization.
 */
package com.cybemex.dione;

public abstract class KeyRegistryX {

  public static final androidx.compose.runtime.internal.ComposableLambda shimmerPlaceholder = new s1.q_2(ShimmerPlaceholder.INSTANCE, false, -806082567);
}

/*
 * Holds one ComposableLambda constant built from RatingTitleContent.INSTANCE once at class
 * initialization.
 */
package com.cybemex.dione;

public abstract class KeyRegistryH {

  public static final androidx.compose.runtime.internal.ComposableLambda ratingTitleContent = new s1.q_2(RatingTitleContent.INSTANCE, false, -213482861);
}

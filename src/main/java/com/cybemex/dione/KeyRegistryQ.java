/*
 * Holds seven ComposableLambda constants, built in declaration order when the class initializes;
 * each comes from a singleton, false and its own int literal, and reading any one field builds all
 * seven.
 */
package com.cybemex.dione;

public abstract class KeyRegistryQ {

  public static final androidx.compose.runtime.internal.ComposableLambda telviLiaTitle = new s1.q_2(TelviLiaTitle.INSTANCE, false, -2053878689);

  public static final androidx.compose.runtime.internal.ComposableLambda placeholderContent2 = new s1.q_2(PlaceholderContent2.INSTANCE, false, 2071510093);

  /**
   * This singleton is read from a lowercase instance field, unlike the INSTANCE fields around it.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda shimmerItemLambda = new s1.q_2(ShimmerItemLambda.instance, false, 411666453);

  public static final androidx.compose.runtime.internal.ComposableLambda vdsThemeLazyItem = new s1.q_2(VdsThemeLazyItem.INSTANCE, false, 519509141);

  public static final androidx.compose.runtime.internal.ComposableLambda spacerItemContent2 = new s1.q_2(SpacerItemContent2.INSTANCE, false, -57324451);

  public static final androidx.compose.runtime.internal.ComposableLambda lazyItemSpacerLambda = new s1.q_2(LazyItemSpacerLambda.INSTANCE, false, 2014165403);

  public static final androidx.compose.runtime.internal.ComposableLambda moreWaysTitleLambda = new s1.q_2(MoreWaysTitleLambda.INSTANCE, false, -83389554);
}

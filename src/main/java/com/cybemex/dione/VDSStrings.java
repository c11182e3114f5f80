/*
 * Holds twenty-five ComposableLambda constants, each made once at class initialization from a
 * singleton INSTANCE, false and its own int literal. Reading any field runs the whole static
 * initializer, building every constant in declaration order and initializing the class of each
 * singleton passed in.
 */
package com.cybemex.dione;

public abstract class VDSStrings {

  /**
   * Each int literal in this class is used by one field only; keep literals with their fields when
   * reordering or adding entries.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda connectDevicesTitle = new s1.q_2(ConnectDevicesTitle.INSTANCE, false, 1691777440);

  public static final androidx.compose.runtime.internal.ComposableLambda emptyContentLambda = new s1.q_2(EmptyContentLambda.INSTANCE, false, -296487666);

  public static final androidx.compose.runtime.internal.ComposableLambda shimmerLazyItem = new s1.q_2(ShimmerLazyItem.INSTANCE, false, 1818718934);

  public static final androidx.compose.runtime.internal.ComposableLambda lazyItemThemeContent = new s1.q_2(LazyItemThemeContent.INSTANCE, false, -1618048961);

  /**
   * lazyItemSpacer2 and lazyItemSpacer3 are built from different singletons, so they are separate
   * objects despite similar names.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda lazyItemSpacer2 = new s1.q_2(LazyItemSpacer2.INSTANCE, false, -1763298182);

  public static final androidx.compose.runtime.internal.ComposableLambda lazyItemContent = new s1.q_2(LazyItemContent.INSTANCE, false, -42273383);

  public static final androidx.compose.runtime.internal.ComposableLambda lazyItemSpacer3 = new s1.q_2(LazyItemSpacer3.INSTANCE, false, 102975838);

  public static final androidx.compose.runtime.internal.ComposableLambda spacerItemContent = new s1.q_2(SpacerItemContent.INSTANCE, false, 1817980753);

  /**
   * spacerItemLambda here and spacerItemLambda2 further down are likewise distinct constants built
   * from distinct singletons.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda spacerItemLambda = new s1.q_2(SpacerItemLambda.INSTANCE, false, 192270617);

  public static final androidx.compose.runtime.internal.ComposableLambda dividerItem = new s1.q_2(DividerItem.INSTANCE, false, -1790541865);

  public static final androidx.compose.runtime.internal.ComposableLambda saveChangesContent = new s1.q_2(SaveChangesContent.INSTANCE, false, -301634219);

  public static final androidx.compose.runtime.internal.ComposableLambda spinnerAnimatedVisibility = new s1.q_2(SpinnerAnimatedVisibility.INSTANCE, false, 1019826494);

  public static final androidx.compose.runtime.internal.ComposableLambda paddedItemContent = new s1.q_2(PaddedItemContent.INSTANCE, false, 1195958389);

  public static final androidx.compose.runtime.internal.ComposableLambda connectHeaderLambda = new s1.q_2(ConnectHeaderLambda.INSTANCE, false, -488922146);

  /**
   * Being public static final fixes only the reference; there is no setter or getter, so callers
   * read the field directly.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda themedContentLambda2 = new s1.q_2(ThemedContentLambda2.INSTANCE, false, -1830499779);

  public static final androidx.compose.runtime.internal.ComposableLambda themeItemContent = new s1.q_2(ThemeItemContent.INSTANCE, false, 1824000637);

  public static final androidx.compose.runtime.internal.ComposableLambda arrowIconContent = new s1.q_2(ArrowIconContent.INSTANCE, false, 108935111);

  /**
   * Every constant in this class passes false as its second argument; only the singleton and the
   * int literal vary from field to field.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda setupWifiExtenderTitle = new s1.q_2(SetupWifiExtenderTitle.INSTANCE, false, 1810727234);

  public static final androidx.compose.runtime.internal.ComposableLambda guideText = new s1.q_2(GuideText.INSTANCE, false, -963311080);

  public static final androidx.compose.runtime.internal.ComposableLambda spacerItemLambda2 = new s1.q_2(SpacerItemLambda2.INSTANCE, false, 971082939);

  public static final androidx.compose.runtime.internal.ComposableLambda rightArrowIcon = new s1.q_2(RightArrowIcon.INSTANCE, false, 1561723834);

  public static final androidx.compose.runtime.internal.ComposableLambda exploreNetworkText = new s1.q_2(ExploreNetworkText.INSTANCE, false, 1916543380);

  public static final androidx.compose.runtime.internal.ComposableLambda discoverToolsDescription = new s1.q_2(DiscoverToolsDescription.INSTANCE, false, 53116138);

  /**
   * spacerItem here is separate from spacerItemContent above, each built from its own singleton.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda spacerItem = new s1.q_2(SpacerItem.INSTANCE, false, -895191081);

  /**
   * Last constant, so it is built after all the others when the class initializes.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda lazySpacerX8Content = new s1.q_2(LazySpacerX8Content.INSTANCE, false, 825833718);
}

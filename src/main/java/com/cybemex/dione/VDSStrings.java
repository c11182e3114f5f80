package com.cybemex.dione;

/**
 * Static holder of twenty-five wrappers. Each is built once, in source order, when the class is
 * first used, and each wraps a shared INSTANCE singleton.
 */
public abstract class VDSStrings {

  /**
   * If any initializer here throws, the whole class fails to initialize and every field becomes
   * unreachable, not just the one that failed.
   */
  public static final s1.a_2 connectDevicesTitle = new s1.q_2(ConnectDevicesTitle.INSTANCE, false, 1691777440);

  public static final s1.a_2 emptyContentLambda = new s1.q_2(EmptyContentLambda.INSTANCE, false, -296487666);

  public static final s1.a_2 shimmerLazyItem = new s1.q_2(ShimmerLazyItem.INSTANCE, false, 1818718934);

  public static final s1.a_2 lazyItemThemeContent = new s1.q_2(LazyItemThemeContent.INSTANCE, false, -1618048961);

  public static final s1.a_2 lazyItemSpacer2 = new s1.q_2(LazyItemSpacer2.INSTANCE, false, -1763298182);

  public static final s1.a_2 lazyItemContent = new s1.q_2(LazyItemContent.INSTANCE, false, -42273383);

  public static final s1.a_2 lazyItemSpacer3 = new s1.q_2(LazyItemSpacer3.INSTANCE, false, 102975838);

  public static final s1.a_2 spacerItemContent = new s1.q_2(SpacerItemContent.INSTANCE, false, 1817980753);

  public static final s1.a_2 spacerItemLambda = new s1.q_2(SpacerItemLambda.INSTANCE, false, 192270617);

  public static final s1.a_2 dividerItem = new s1.q_2(DividerItem.INSTANCE, false, -1790541865);

  public static final s1.a_2 saveChangesContent = new s1.q_2(SaveChangesContent.INSTANCE, false, -301634219);

  public static final s1.a_2 spinnerAnimatedVisibility = new s1.q_2(SpinnerAnimatedVisibility.INSTANCE, false, 1019826494);

  public static final s1.a_2 paddedItemContent = new s1.q_2(PaddedItemContent.INSTANCE, false, 1195958389);

  public static final s1.a_2 connectHeaderLambda = new s1.q_2(ConnectHeaderLambda.INSTANCE, false, -488922146);

  public static final s1.a_2 themedContentLambda2 = new s1.q_2(ThemedContentLambda2.INSTANCE, false, -1830499779);

  public static final s1.a_2 themeItemContent = new s1.q_2(ThemeItemContent.INSTANCE, false, 1824000637);

  public static final s1.a_2 arrowIconContent = new s1.q_2(ArrowIconContent.INSTANCE, false, 108935111);

  public static final s1.a_2 setupWifiExtenderTitle = new s1.q_2(SetupWifiExtenderTitle.INSTANCE, false, 1810727234);

  public static final s1.a_2 guideText = new s1.q_2(GuideText.INSTANCE, false, -963311080);

  public static final s1.a_2 spacerItemLambda2 = new s1.q_2(SpacerItemLambda2.INSTANCE, false, 971082939);

  public static final s1.a_2 rightArrowIcon = new s1.q_2(RightArrowIcon.INSTANCE, false, 1561723834);

  public static final s1.a_2 exploreNetworkText = new s1.q_2(ExploreNetworkText.INSTANCE, false, 1916543380);

  public static final s1.a_2 discoverToolsDescription = new s1.q_2(DiscoverToolsDescription.INSTANCE, false, 53116138);

  /**
   * Every wrapper here passes false as the second argument. Only the singleton and the integer
   * differ between fields.
   */
  public static final s1.a_2 spacerItem = new s1.q_2(SpacerItem.INSTANCE, false, -895191081);

  public static final s1.a_2 lazySpacerX8Content = new s1.q_2(LazySpacerX8Content.INSTANCE, false, 825833718);
}

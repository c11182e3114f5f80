/*
 * Holds three ComposableLambda constants built at class initialization with false and distinct int
 * literals; the first takes an object returned by a getter call.
 */
package com.cybemex.dione;

public abstract class KeyRegistryW {

  public static final androidx.compose.runtime.internal.ComposableLambda lightsMeaningTitleItem = new s1.q_2(LightsMeaningTitleItemKt.getLightsMeaningTitleItem(), false, 1835954145);

  public static final androidx.compose.runtime.internal.ComposableLambda itemSpacerContent = new s1.q_2(ItemSpacerContent.INSTANCE, false, -626630941);

  public static final androidx.compose.runtime.internal.ComposableLambda themeSpacerItem = new s1.q_2(ThemeSpacerItem.INSTANCE, false, 1205751269);
}

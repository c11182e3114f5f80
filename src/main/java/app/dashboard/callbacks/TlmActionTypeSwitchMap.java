/*
 * Built once at class load: ExpandableMenu, Browser, WebViewInternal, WebViewExternal,
 * DeepLinkInternal and DeepLinkExternal get case numbers 1 to 6 in that order, and any other
 * TLMActionType constant keeps 0.
 */
package app.dashboard.callbacks;

import com.pelvatix.vz_common_mw_lib.home.constants.TLMActionType;

// Maps TLMActionType ordinals to switch case indices.
public abstract class TlmActionTypeSwitchMap {
  public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$home$constants$TLMActionType;

  static {
    // Sized from values(), so every ordinal has a slot, including the ordinals of constants that
    // get no case number.
    int[] ordinals = new int[TLMActionType.values().length];
    // Each assignment has its own catch, so a constant missing at run time leaves only its own
    // slot at 0 while the others are still filled.
    try {
      ordinals[TLMActionType.ExpandableMenu.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TLMActionType.Browser.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TLMActionType.WebViewInternal.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TLMActionType.WebViewExternal.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TLMActionType.DeepLinkInternal.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TLMActionType.DeepLinkExternal.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$verizon$vz_common_mw_lib$home$constants$TLMActionType = ordinals;
  }
}

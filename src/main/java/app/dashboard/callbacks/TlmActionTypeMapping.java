package app.dashboard.callbacks;

import com.pelvatix.vz_common_mw_lib.home.constants.TLMActionType;

/**
 * Switch index per enum ordinal. 0 means unmapped, and indices 1 to 10 follow the order below.
 */
public abstract class TlmActionTypeMapping {
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$home$constants$TLMActionType;

    static {
        int[] is = new int[TLMActionType.values().length];
        // A constant missing from the runtime enum raises NoSuchFieldError. Catching it leaves
        // that slot 0 instead of failing class initialization.
        try {
            is[TLMActionType.ExpandableMenu.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TLMActionType.Browser.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TLMActionType.WebViewExternal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TLMActionType.WebViewInternal.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TLMActionType.DeepLinkInternal.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[TLMActionType.DeepLinkExternal.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[TLMActionType.Device.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[TLMActionType.TabItem.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[TLMActionType.Unknown.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[TLMActionType.ToggleButton.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_common_mw_lib$home$constants$TLMActionType = is;
    }
}

package com.pelvatix.vz_common_mw_lib.home.constants

/** What a menu item does when tapped; [value] is the type text menu items carry. */
enum class TLMActionType {
    Browser,
    WebViewInternal,
    WebViewExternal,
    DeepLinkInternal,
    DeepLinkExternal,
    ExpandableMenu,
    ToggleButton,
    TabItem,
    Device,
    Unknown;

    val value: String
        get() = name
}

/*
 * Holds three optional lists of menu entries, read from snake-case JSON keys through SerialName;
 * navigationMenuTlm is a var, so it can be replaced after decoding.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavigationTLMModel(@SerialName("navigation_tab_bar") val navigationTabBar: List<MenuItemModel>?= null,
                              @SerialName("navigation_menu_tlm") var navigationMenuTlm: List<MenuItemModel>? = null,
                              @SerialName("troubleshoot_menu_tlm") val troubleshootMenuTlm: List<MenuItemModel>? = null
)

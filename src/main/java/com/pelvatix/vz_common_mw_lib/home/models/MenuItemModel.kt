/*
 * Describes one serializable menu entry that can nest further entries through children, so menus
 * form a tree. toActionType turns the entry's type string into a TLMActionType, so callers can
 * branch on a constant instead of a raw string.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import com.pelvatix.vz_common_mw_lib.home.constants.TLMActionType
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import kotlinx.serialization.Serializable

@Serializable
data class MenuItemModel(
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
        val isHidden: Boolean? = null,
        val children: List<MenuItemModel>? = null,
        val link: String? = null,
        val device: Device? = null,
        val description: String? = null,
        val idToken: Boolean? = null
    )
{
    /**
     * Builds an entry that only groups children; every other field keeps its null default.
     */
    constructor(children: List<MenuItemModel>?) : this(children = children, title = null, id = null)

    // Maps the raw type string to its action type; missing or unmatched values become Unknown.
    fun toActionType(): TLMActionType {
        val actionTypeValue = type ?: return TLMActionType.Unknown
        // Matching is exact and case-sensitive, and the first constant whose value equals the
        // string is returned.
        return TLMActionType.values().find { it.value == actionTypeValue } ?: TLMActionType.Unknown
    }
}

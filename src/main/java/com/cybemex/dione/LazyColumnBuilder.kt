/*
 * Fills a LazyListScope with, in this order, the lights item, a leading static item, the support
 * image, one row per detail item, a middle static item, the close button and a trailing static
 * item. Constructor values are stored as general types and cast back to their concrete types in
 * invoke.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.snapshots.SnapshotStateList as w_2

/**
 * Function object that fills the LazyColumn with its items.
 */
class LazyColumnBuilder(
    val detailItems: List<*>,
    onSecondaryButtonClick: AntennaListener,
    val supportDetails: Map<*, *>,
    val surface: Surface,
    textParts: w_2<*>,
    val itemContent: Function2<*, *, *>
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    /**
     * Stored as a general function type. invoke casts it back to AntennaListener, which the
     * constructor parameter type guarantees.
     */
    val onSecondaryButtonClick: Function1<*, *> = onSecondaryButtonClick
    /**
     * Kept as a plain List, but invoke casts it back to a SnapshotStateList<Boolean>, which the
     * constructor's SnapshotStateList parameter makes hold for the list type.
     */
    val textParts: List<*> = textParts

    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        val actionHandler = onSecondaryButtonClick as AntennaListener
        lazyColumn.item { EquipmentLightsItem(actionHandler) }
        lazyColumn.item(content = StaticListItems.leading)
        val supportItem = SupportImageItem(supportDetails as Map<String, String>)
        lazyColumn.item { with(supportItem) { Content() } }
        val items = detailItems
        val listSize = items.size
        val itemGetter = ListItemGetterLambda(items)
        val parts = textParts as w_2<Boolean>
        // The detail list is passed twice, once cast to a list of SystemLightsTitleItem, so its
        // entries are read as that type.
        val listItemContent = SettingsListItemContent(
            items as List<SystemLightsTitleItem>, surface, parts, items, itemContent as (Int, Boolean) -> Unit
        )
        // One row per detail item; ListItemGetterLambda over the same list supplies each row's
        // content type.
        lazyColumn.items(listSize, contentType = itemGetter) { index -> listItemContent(this, index) }
        lazyColumn.item(content = StaticListItems.middle)
        val closeHandler = onSecondaryButtonClick as AntennaListener
        // Uses the same listener as the lights item at the top of the list.
        lazyColumn.item(content = CloseButtonItem(closeHandler, surface))
        lazyColumn.item(content = StaticListItems.trailing)
    }
}

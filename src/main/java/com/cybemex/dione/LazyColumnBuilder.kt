@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.a0_2
import androidx.compose.foundation.lazy.LazyListIntervalContent as i_2
import com.cybemex.dione.vds.utils.Surface
import s1.q_2
import androidx.compose.runtime.snapshots.SnapshotStateList as w_2

/**
 * Function object that fills the LazyColumn with its items.
 */
class LazyColumnBuilder(
    val detailItems: List<*>,
    onSecondaryButtonClick: ListActionHandler,
    val supportDetails: Map<*, *>,
    val surface: Surface,
    textParts: w_2<*>,
    val itemContent: Function2<*, *, *>
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    /**
     * Stored as a general function type. invoke casts it back to ListActionHandler, which the
     * constructor parameter type guarantees.
     */
    val onSecondaryButtonClick: Function1<*, *> = onSecondaryButtonClick
    val textParts: List<*> = textParts

    /**
     * Items are added in a fixed order: title, leading static item, support image, one entry per
     * detail item, middle static item, close button, trailing static item.
     */
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        val actionHandler = onSecondaryButtonClick as ListActionHandler
        val titleItem = LabelItemTitle(actionHandler)
        a0_2.a(lazyColumn, q_2(titleItem, true, -697227222))
        a0_2.a(lazyColumn, StaticListItems.leading)
        val supportItem = SupportImageItem(supportDetails)
        a0_2.a(lazyColumn, q_2(supportItem, true, 604661602))
        val items = detailItems
        val listSize = items.size
        val itemGetter = ListItemGetterLambda(items)
        val parts = textParts as w_2<*>
        val listItemContent = SettingsListItemContent(items, surface, parts, items, itemContent)
        val itemsContent = q_2(listItemContent, true, -1091073711)
        val listScope = lazyColumn as i_2
        // Adds detailItems.size entries. An empty list adds none, but the surrounding items still
        // appear.
        listScope.f(listSize, itemGetter, itemsContent)
        a0_2.a(listScope, StaticListItems.middle)
        val closeHandler = onSecondaryButtonClick as ListActionHandler
        val closeItem = CloseButtonItem(closeHandler, surface)
        a0_2.a(listScope, q_2(closeItem, true, -1857923484))
        a0_2.a(listScope, StaticListItems.trailing)
    }
}

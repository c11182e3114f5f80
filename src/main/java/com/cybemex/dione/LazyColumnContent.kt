/*
 * Fills a lazy list either with a single error item or with a fixed run of sections. In the normal
 * case the order is the top section, the afterTopSection item and the bottom section. The optional
 * header, items and item content follow, each after its own lead item, and a closing item ends the
 * list. For example, with header null, items set and itemContent null, the list gets six items.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

class LazyColumnContent(
    val state: ScreenState,
    val header: Function1<LazyListScope, Unit>?,
    val items: Function3<*, *, *, Unit>?,
    val itemContent: Function3<*, *, *, Unit>?,
    val footer: Function1<LazyListScope, Unit>,
    val topSection: @Composable () -> Unit,
    val bottomSection: @Composable ColumnScope.() -> Unit
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // In the error state only ErrorScreenContent is shown, with the footer; the footer is used
        // nowhere else.
        if (state is ErrorState) {
            lazyListScope.item {
                ErrorScreenContent(footer)
            }
        } else {
            lazyListScope.item {
                LazyItemLambda3(topSection)
            }
            lazyListScope.item(content = LazyColumnSections.afterTopSection)
            lazyListScope.item {
                Column(content = bottomSection)
            }
            // Items and itemContent each go into one item, but the header lambda adds its own
            // entries to the list directly.
            val header2 = header
            if (header2 != null) {
                lazyListScope.item(content = LazyColumnSections.headerLead)
                header2.invoke(lazyListScope)
            }
            val items2 = items
            if (items2 != null) {
                lazyListScope.item(content = LazyColumnSections.itemsLead)
                lazyListScope.item {
                    ItemContentWrapper(composable = items2)
                }
            }
            val itemContent2 = itemContent
            if (itemContent2 != null) {
                lazyListScope.item(content = LazyColumnSections.itemContentLead)
                lazyListScope.item {
                    LazyItemLambda2(itemContent2)
                }
            }
            lazyListScope.item(content = LazyColumnSections.listEnd)
        }
    }
}

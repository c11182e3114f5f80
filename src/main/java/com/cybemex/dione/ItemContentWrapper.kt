/*
 * Hosts row content as a lazy list item by placing it in a full-width Row that centres its
 * children horizontally.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ItemContentWrapper(
    private val content: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // content runs with this Row as its RowScope receiver, so weight and alignment
            // modifiers inside it apply within this row.
            content()
        }
    }
}

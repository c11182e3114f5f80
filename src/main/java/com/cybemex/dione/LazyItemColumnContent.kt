/*
 * Wraps Row-scoped composable content for use as a lazy list item: invoke ignores the
 * LazyItemScope and places the content in a full-width Row, centred horizontally and aligned to
 * the top.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class LazyItemColumnContent(val content: @Composable (RowScope.() -> Unit)) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            content()
        }
    }
}

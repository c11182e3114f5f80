/*
 * Forwards a header, modifier, optional list state and top and bottom composable content straight
 * to ScaffoldLayout.Content, adding no behavior of its own.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyListScaffold(
    header: Function2<*, *, *>,
    modifier: Modifier,
    listState: LazyListState?,
    topContent: androidx.compose.runtime.internal.ComposableLambda,
    bottomContent: androidx.compose.runtime.internal.ComposableLambda
) {
    ScaffoldLayout.Content(header, modifier, listState, topContent, bottomContent)
}
